/*
 * One row of the promo list: either a section header with a title, more-button text and promo
 * type, or a promo entry with its Promo and type.
 */
package ru.evvitra.pos.ui.promo.list;

import java.util.Objects;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.ui.promo.PromoType;

public class PromoListItem {
    public Promo promo;

    public boolean isHeader;

    public String headerTitle;

    public String headerMoreButtonTitle;

    /**
     * Defaults to true, and both factories set it to true again; it does not take part in equals.
     */
    public boolean isEnabled = true;

    public boolean isStarted;

    public PromoType promoType;

    public static PromoListItem createHeader(String title, String moreButtonTitle, PromoType promoType) {
        PromoListItem item = new PromoListItem();
        item.isHeader = true;
        item.headerTitle = title;
        item.headerMoreButtonTitle = moreButtonTitle;
        item.promoType = promoType;
        item.isEnabled = true;

        return item;
    }

    public static PromoListItem createItem(Promo promo, PromoType promoType) {
        PromoListItem item = new PromoListItem();
        item.isHeader = false;
        item.promo = promo;
        item.promoType = promoType;
        item.isEnabled = true;

        return item;
    }

    /**
     * Compares only isHeader, promo and promoType, so the title, more-button text, isEnabled and
     * isStarted are ignored. Two headers of the same type, with promo null in both, are equal even
     * when their titles differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PromoListItem sectionItem = (PromoListItem) o;
        return isHeader == sectionItem.isHeader &&
                Objects.equals(promo, sectionItem.promo) &&
                promoType == sectionItem.promoType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(promo, promoType, isHeader);
    }
}
