/*
 * Names the kinds of promotion as a fixed set of four constants.
 */
package ru.evvitra.pos.ui.promo;

public enum PromoType {
    DISCOUNT,
    PROMO,
    AUTO,
    PROMOCODE
}
