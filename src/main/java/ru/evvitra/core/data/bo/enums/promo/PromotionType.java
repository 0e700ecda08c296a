/*
 * Enumerates six promotion types, from percent_discount to bonus_percents_up.
 */
package ru.evvitra.core.data.bo.enums.promo;

public enum PromotionType {
    percent_discount,
    receipt_sum_discount,
    price_replace,
    combo,
    sales_counter,
    bonus_percents_up,
}
