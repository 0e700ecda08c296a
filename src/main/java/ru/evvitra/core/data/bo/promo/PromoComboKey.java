package ru.evvitra.core.data.bo.promo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Map key for a promo and seed pair that also carries mutable clientId and isSalesCounter fields.
 * Only the final promoId and seedId take part in equals and hashCode, so changing the mutable
 * fields after a key is stored leaves it findable.
 */
public class PromoComboKey implements Serializable {
    public final String promoId;
    public final String seedId;

    /**
     * Not part of equality: keys that differ only here count as one key.
     */
    public String clientId;
    public boolean isSalesCounter;

    public PromoComboKey(String promoId, String seedId) {
        this.promoId = promoId;
        this.seedId = seedId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromoComboKey that = (PromoComboKey) o;
        return Objects.equals(promoId, that.promoId) && Objects.equals(seedId, that.seedId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(promoId, seedId);
    }
}
