package ru.evvitra.core.data.bo.promo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Immutable promo and seed pair with a display name, whose identity is the promoId and seedId pair
 * only. Two entries with the same ids but different names are equal, so a hash set keeps just the
 * first one added.
 */
public class PromoComboInfoShort implements Serializable {
    public final String promoId;
    public final String seedId;
    public final String name;

    public PromoComboInfoShort(String promoId, String seedId, String name) {
        this.promoId = promoId;
        this.seedId = seedId;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromoComboInfoShort that = (PromoComboInfoShort) o;
        return Objects.equals(promoId, that.promoId) && Objects.equals(seedId, that.seedId);
    }

    /**
     * Built from the same two ids as equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(promoId, seedId);
    }
}
