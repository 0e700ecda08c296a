package ru.evvitra.pos.service.analytics;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsServiceTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** What the cashier does at the till is queued as events and sent to the server in a batch. */
    @Test
    public void tillEventsReachTheServer() throws Exception {
        server = ServiceTests.syncedServer();
        ApplicationComponent c = ServiceTests.component();
        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();
        kassa.putItemToCart(ServiceTests.itemId("101"), BigDecimal.ONE, true, AddToCartParams.empty()).blockingFirst();

        ServiceTests.waitUntil("events queued", () -> c.ioEventRepository().getAllWithLimit(15).blockingGet().size() >= 2);
        // The sender waits 20 s between rounds when it finds the queue empty: the next round now.
        synchronized (SendIOEventsTask.monitor) {
            SendIOEventsTask.monitor.notifyAll();
        }
        ServiceTests.waitUntil("events sent", () -> c.ioEventRepository().getAllWithLimit(15).blockingGet().isEmpty());
        JsonObject added = null;
        for (JsonElement batch : server.state().getAsJsonArray("tablet_events")) {
            for (JsonElement e : batch.getAsJsonObject().getAsJsonArray("events")) {
                if (e.getAsJsonObject().get("type").getAsString().equals("KASSA_POSITION_ADDED")) added = e.getAsJsonObject();
            }
        }
        // The event carries the cashier and the position added.
        assertEquals("staff-1", added.getAsJsonObject("user").get("id").getAsString());
        assertEquals("nom-latte", added.getAsJsonObject("data").getAsJsonObject("currentPosition")
                .getAsJsonObject("position").get("productId").getAsString());
    }
}
