/*
 * Two sales-counter gift types: bonuses or a nomenclature.
 */
package ru.evvitra.core.data.bo.enums.promo;

public enum SalesCounterGiftType {
    bonuses,
    nomenclature,
}
