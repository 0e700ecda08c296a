package com.ru.ingenico.android.arcus2.basket;

/**
 * Supplies the current basket when the terminal asks for its header or items (BHEADERGET,
 * BITEMGET) and receives the terminal's verdict on each item (BITEMSET).
 */
public interface OnBasketRequestListener {
    Basket getBasket();
}
