/*
 * Carries either an Order or a Receipt; each constructor sets only one field and leaves the other
 * null.
 */
package ru.evvitra.pos.service.events;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.orders.Order;

public class OrderEvent {
    public Order order;
    public Receipt receipt;

    public OrderEvent(Order order) {
        this.order = order;
    }

    public OrderEvent(Receipt receipt) {
        this.receipt = receipt;
    }
}
