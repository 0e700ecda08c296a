/*
 * Immutable message posted on accept that carries the address id, product id and new quantity.
 * Either id may be null when the sheet's arguments lacked it.
 */
package ru.evvitra.pos.ui.equipment.edit;

public class OnEquipmentQuantityUpdateEvent {
    public final String addressId;
    public final String productId;
    public final double quantity;

    public OnEquipmentQuantityUpdateEvent(String addressId, String productId, double quantity) {
        this.addressId = addressId;
        this.productId = productId;
        this.quantity = quantity;
    }
}
