/*
 * A value-equal map key for a cart product, made of a nomenclature id plus its modifier set, with
 * a nested Value holding two running quantities.
 */
package ru.evvitra.pos.service.promo;

import java.util.Objects;
import java.util.Set;

public class CartCountsKey {
    public final String nomId;
    public final Set<String> modifiers;

    public CartCountsKey(final String nomId, final Set<String> modifiers) {
        this.nomId = nomId;
        this.modifiers = modifiers;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final CartCountsKey that = (CartCountsKey) o;
        // Requires non-null nomId and modifiers. Set equality ignores order, so {a,b} and {b,a}
        // give equal keys.
        return nomId.equals(that.nomId) &&
                modifiers.equals(that.modifiers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nomId, modifiers);
    }

    public static class Value {
        public double inCartCount = 0;
        public double appliedCount = 0;
    }
}
