package ru.evvitra.pos.service.orders;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.service.ServiceTests;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppOrdersServiceTest {

    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Open orders are polled from the server; a status change goes back as an order event. */
    @Test
    public void ordersArePolledAndStatusChangesAreSentBack() throws Exception {
        server = ServiceTests.linkedServer("1234");
        OrdersService orders = ServiceTests.component().ordersService();
        ServiceTests.waitUntil("orders polled", () -> orders.getOrders().size() == 2);

        Order order = orders.getOrderByUuid("order-1");
        orders.changeOrderStatus(order, OrderStatus.ASSEMBLED, null);
        ServiceTests.waitUntil("event sent", () -> server.state().getAsJsonArray("order_events").size() > 0);
        JsonObject first = server.state().getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("ASSEMBLED", first.get("status").getAsString());
    }
}
