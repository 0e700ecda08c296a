/*
 * Values for LoyaltyCard.idType: gift_card, card, phone or app.
 */
package ru.evvitra.core.data.bo.loyalty;

public enum LoyaltyType {
    gift_card,
    card,
    phone,
    app
}
