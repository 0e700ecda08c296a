/*
 * Tax rate with a sum that stays null unless set, so an absent sum differs from zero.
 */
package ru.evvitra.devices.print.atol.api;

public class Tax {
    public TaxType type;
    public Double sum;

    public Tax(TaxType type) {
        this.type = type;
    }
}
