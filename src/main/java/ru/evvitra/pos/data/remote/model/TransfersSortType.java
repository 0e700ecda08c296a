/*
 * Enum of sort keys in which each constant carries a fixed lowercase string in value.
 */
package ru.evvitra.pos.data.remote.model;

public enum TransfersSortType {

    NAME("name"),
    UOM("uom"),
    START_COUNT("start_count"),
    END_COUNT("end_count"),
    INPUT("input"),
    OUTPUT("output"),
    PRODUCED("produced"),
    ENTER("enter"),
    MOVE_GOODS("move_goods"),
    INCOME_GOODS("income_goods"),
    SALE("sale"),
    RETURN_VALUE("return"),
    TOTAL_REJECT("total_reject"),
    INV_DELTA("inv_delta"),
    REMINDERS_PERCENT("reminders_percent");

    /**
     * Set once by the constructor. Most constants hold their own name in lowercase, but
     * RETURN_VALUE holds "return".
     */
    public final String value;

    TransfersSortType(String value){
        this.value = value;
    }
}
