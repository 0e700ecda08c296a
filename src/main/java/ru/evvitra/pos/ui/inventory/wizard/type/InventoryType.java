/*
 * Lists the four inventory kinds the wizard offers. Each constant pairs a title and a description
 * string resource, which getName and getDesc resolve through a Context.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import android.content.Context;

import java.io.Serializable;

import ru.evvitra.pos.R;

public enum InventoryType implements Serializable {
    PARTIAL_CATEGORY_INVENTORY(
            R.string.partial_category_inventory_title,
            R.string.partial_category_inventory_desc),
    PARTIAL_GOODS_INVENTORY(
            R.string.partial_goods_inventory_title,
            R.string.partial_goods_inventory_desc),
    FULL_INVENTORY(
            R.string.full_inventory_title,
            R.string.full_inventory_desc),
    CORRECTION_INVENTORY(
            R.string.correction_inventory_title,
            R.string.correction_inventory_desc);

    /**
     * Mutable state on a singleton constant, so every holder of the enum sees the same value; the
     * presenter rewrites it for all constants each time the list is shown.
     */
    public boolean isForbidden = false;
    private final int nameResId;
    private final int descResId;

    InventoryType(int nameResId, int descResId) {
        this.nameResId = nameResId;
        this.descResId = descResId;
    }

    /**
     * Returns the constant name rather than the localized title, which needs a Context from
     * getName.
     */
    @Override
    public String toString() {
        return name();
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public String getDesc(Context context) {
        return context.getString(descResId);
    }
}
