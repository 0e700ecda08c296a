/*
 * Enumerates three promotion call types: auto, manual and promo_code.
 */
package ru.evvitra.core.data.bo.enums.promo;

public enum PromotionCallType {
    auto,
    manual,
    promo_code,
}
