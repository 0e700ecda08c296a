/*
 * One pending receipts row: the held cart, client name and total.
 */
package ru.evvitra.pos.ui.check.pending;

import java.math.BigDecimal;

import ru.evvitra.core.data.bo.cart.Cart;

public class PendingReceiptItem {

    public Cart cart;
    public String clientName;
    public BigDecimal totalPrice;

}
