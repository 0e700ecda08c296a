/*
 * Immutable pairing of a nomenclative item with a count and a selection flag; all three fields are
 * final and set once by the constructor.
 */
package ru.evvitra.pos.ui.equipment;

import ru.evvitra.core.data.bo.NomenclativeItem;

public class EquipmentNomenclativeItem {

    public final NomenclativeItem nomenclativeItem;
    public final double count;
    public final boolean isSelected;

    public EquipmentNomenclativeItem(NomenclativeItem nomenclativeItem, double count, boolean isSelected) {
        this.nomenclativeItem = nomenclativeItem;
        this.count = count;
        this.isSelected = isSelected;
    }
}
