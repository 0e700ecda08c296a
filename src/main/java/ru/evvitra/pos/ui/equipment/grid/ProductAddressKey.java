/*
 * Immutable pair of an address id and a product id, used as a value key. Two keys are equal when
 * both ids match, and null ids are allowed. hashCode comes from the same two fields, so the key
 * works consistently in hash maps and sets.
 */
package ru.evvitra.pos.ui.equipment.grid;

import java.util.Objects;

public class ProductAddressKey {
    public final String addressId;
    public final String productId;

    public ProductAddressKey(String addressId, String productId) {
        this.addressId = addressId;
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain key, even with the
        // same ids.
        if (o == null || getClass() != o.getClass()) return false;
        ProductAddressKey that = (ProductAddressKey) o;
        return Objects.equals(addressId, that.addressId) &&
                Objects.equals(productId, that.productId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(addressId, productId);
    }
}
