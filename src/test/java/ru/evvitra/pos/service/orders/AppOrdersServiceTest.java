package ru.evvitra.pos.service.orders;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import io.reactivex.observers.TestObserver;
import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderPositionStatus;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.events.OrderEvent;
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

    /** An assembler's tap on a position is kept by the server: the next poll does not set it back. */
    @Test
    public void positionStatusSurvivesTheNextPoll() throws Exception {
        server = ServiceTests.linkedServer("1234");
        server.state().getAsJsonArray("orders").get(0).getAsJsonObject()
                .add("positions", JsonParser.parseString("[{\"uuid\":\"pos-1\",\"status\":\"CREATED\"}]"));
        OrdersService orders = ServiceTests.component().ordersService();
        ServiceTests.waitUntil("orders polled", () -> orders.getOrderByUuid("order-1") != null && orders.getOrderByUuid("order-1").positions.size() == 1);

        orders.changeOrderPositionsStatus("order-1", Collections.singletonList("pos-1"), OrderPositionStatus.COMPLETED);
        ServiceTests.waitUntil("event sent", () -> server.state().getAsJsonArray("order_events").size() > 0);
        TestObserver<Boolean> polled = orders.getOrdersUpdateSubject().test();
        orders.loadOrdersFromServer();
        ServiceTests.waitUntil("polled again", () -> polled.valueCount() > 0);
        assertEquals(OrderPositionStatus.COMPLETED, orders.getOrderByUuid("order-1").positions.get(0).status);
    }

    /** An order made at the till from a delivery receipt is kept by the server: the next poll still has it. */
    @Test
    public void orderMadeFromAReceiptSurvivesTheNextPoll() throws Exception {
        server = ServiceTests.linkedServer("1234");
        OrdersService orders = ServiceTests.component().ordersService();
        ServiceTests.waitUntil("orders polled", () -> orders.getOrders().size() == 2);

        AdditionalInfo delivery = new AdditionalInfo();
        delivery.deliveryType = new DeliveryType();
        EventBus.getDefault().post(new OrderEvent(Receipt.builder().id("r-9").documentType(DocType.SALE).additionalInfo(delivery).build()));
        ServiceTests.waitUntil("order sent", () -> server.state().getAsJsonArray("orders").size() == 3);
        TestObserver<Boolean> polled = orders.getOrdersUpdateSubject().test();
        orders.loadOrdersFromServer();
        ServiceTests.waitUntil("polled again", () -> polled.valueCount() > 0);
        assertEquals(3, orders.getOrders().size());
    }
}
