/*
 * Delivery payment options: none, cash and card, with lowercase constant names.
 */
package ru.evvitra.core.data.bo.enums;

public enum DeliveryPayType {
    none, cash, card
}
