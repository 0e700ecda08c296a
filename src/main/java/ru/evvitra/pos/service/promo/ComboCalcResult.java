/*
 * Mutable result of a combo promo calculation, carrying the promo, a flag, two success counters
 * and four lists. The lists start empty and are filled in place.
 */
package ru.evvitra.pos.service.promo;

import java.util.ArrayList;

import ru.evvitra.core.data.bo.promo.Promo;

public class ComboCalcResult {
    public boolean isConsumesInPriceList;
    public final ArrayList<PromoComboProductItem> forAddingList = new ArrayList<>();
    public final ArrayList<PromoComboProductItem> inCartList = new ArrayList<>();
    public final ArrayList<PromoComboProductItem> notApplied = new ArrayList<>();
    public final ArrayList<GiftItem> giftList = new ArrayList<>();
    public Promo promo;
    public int successInCartCount;
    public int successAppliedCount;
}
