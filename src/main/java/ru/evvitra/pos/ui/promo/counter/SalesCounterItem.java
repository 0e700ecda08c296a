/*
 * Holds one counter row as public fields; a tap sends its promoId and nomenclativeItem to
 * applyComboPromo.
 */
package ru.evvitra.pos.ui.promo.counter;

import ru.evvitra.core.data.bo.NomenclativeItem;

public class SalesCounterItem {
    public double salesCounter;
    public int giftCount;
    public double needCount;
    public String promoId;
    public double inCartCount;
    public NomenclativeItem nomenclativeItem;
    public boolean canAddToCart;
}
