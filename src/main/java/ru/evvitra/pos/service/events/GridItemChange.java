/*
 * Identifies one changed nomenclative item by its UUID string.
 */
package ru.evvitra.pos.service.events;

public class GridItemChange {

    public final String nomenclativeItemUuid;

    public GridItemChange(String nomenclativeItemUuid) {
        this.nomenclativeItemUuid = nomenclativeItemUuid;
    }
}
