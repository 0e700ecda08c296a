/*
 * Wraps either a Modifier or a PromoInfo as one list entry. Each factory method sets exactly one
 * field and leaves the other null, and equality and hashing compare both fields.
 */
package ru.evvitra.pos.ui.check.additions;

import java.util.Objects;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.cart.PromoInfo;

public class AdditionItem {
    public Modifier modifier;
    public PromoInfo promoInfo;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdditionItem)) return false;
        AdditionItem that = (AdditionItem) o;
        // Objects.equals treats two nulls as equal, so an item made by fromModifier never equals
        // one made by fromPromoInfo unless both wrapped values are null.
        return Objects.equals(modifier, that.modifier) && Objects.equals(promoInfo, that.promoInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(modifier, promoInfo);
    }

    public static AdditionItem fromModifier(Modifier modifier) {
        AdditionItem item = new AdditionItem();
        item.modifier = modifier;
        return item;
    }

    public static AdditionItem fromPromoInfo(PromoInfo promoInfo) {
        AdditionItem item = new AdditionItem();
        item.promoInfo = promoInfo;
        return item;
    }
}
