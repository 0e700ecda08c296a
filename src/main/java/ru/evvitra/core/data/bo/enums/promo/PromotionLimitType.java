/*
 * Enumerates promotion limit types; no_limit sits beside categories and nomenclatures.
 */
package ru.evvitra.core.data.bo.enums.promo;

public enum PromotionLimitType {
    no_limit,
    categories,
    nomenclatures,
}
