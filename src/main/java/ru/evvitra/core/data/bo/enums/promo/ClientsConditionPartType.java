/*
 * Names three client-condition kinds; valueOf accepts only these exact lowercase spellings.
 */
package ru.evvitra.core.data.bo.enums.promo;

public enum ClientsConditionPartType {
    no_limit,
    anyone,
    any_category,
}
