/*
 * Short plan address extended with an item id, a selection flag, a count and a total for one list
 * row.
 */
package ru.evvitra.pos.ui.equipment;

import ru.evvitra.core.data.bo.plan.stumps.PlanAddressShort;

public class EquipmentAddressItem extends PlanAddressShort {

    public String nomenclativeItemExtId;
    public boolean isSelected;
    public double count;
    public double total;
}
