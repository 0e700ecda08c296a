/*
 * Wraps an Order two levels deep: the response's order field holds a Data whose own order field is
 * the Order.
 */
package ru.evvitra.pos.data.remote.model;

import ru.evvitra.core.data.bo.orders.Order;

public class GetOrderRes extends DefRes {
    public Data order;

    public static class Data {
        public Order order;
    }
}
