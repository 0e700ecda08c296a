/*
 * Combo target actions; the lower-case constant names let Gson match JSON string values by name.
 */
package ru.evvitra.core.data.bo.promo.property;

public enum TargetActionType {
    discount,
    new_price,
    bonus_up,
    gift
}
