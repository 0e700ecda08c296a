/*
 * Orders response where each list element is an object that wraps its Order under the "order" key.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

import ru.evvitra.core.data.bo.orders.Order;

public class OrdersRes extends DefRes {
    public List<Data> items;

    public static class Data {
        public Order order;
    }

}
