/*
 * Holds one nomenclature item together with a fractional count; the no-argument constructor leaves
 * the item null and the count zero.
 */
package ru.evvitra.pos.ui.client;

import ru.evvitra.core.data.bo.NomenclativeItem;

public class FavoriteProductItem {
    public NomenclativeItem nomenclativeItem;
    public double count;

    public FavoriteProductItem(final NomenclativeItem nomenclativeItem, final double count) {
        this.nomenclativeItem = nomenclativeItem;
        this.count = count;
    }

    public FavoriteProductItem() {
    }
}
