package ru.evvitra.pos.service.orders;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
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
        for (JsonElement order : server.state().getAsJsonArray("orders")) {
            ((JsonObject) order).addProperty("status", "CREATED");
            ((JsonObject) order).addProperty("created_at", "2024-05-01 10:00:00");
            ((JsonObject) order).addProperty("updated_at", "2024-05-01 10:00:00");
        }
        OrdersService orders = ServiceTests.component().ordersService();
        ServiceTests.waitUntil("orders polled", () -> orders.getOrders().size() == 2);

        Order order = orders.getOrderByUuid("order-1");
        orders.changeOrderStatus(order, OrderStatus.ASSEMBLED, null);
        ServiceTests.waitUntil("event sent", () -> server.state().getAsJsonArray("order_events").size() > 0);
        // The event carries the order as it now is.
        JsonObject event = server.state().getAsJsonArray("order_events").get(0).getAsJsonObject();
        assertEquals("order-1", event.get("uuid").getAsString());
        assertEquals("ASSEMBLED", event.get("status").getAsString());
    }
}
