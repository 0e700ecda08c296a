package ru.evvitra.pos.service.remarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.PublishResult;
import io.github.centrifugal.centrifuge.ReplyCallback;
import io.github.centrifugal.centrifuge.ReplyError;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.events.QualityRemarksUpdatedEvent;
import standin.backend.BackendServer;
import standin.centrifugo.CentrifugoServer;

@RunWith(RobolectricTestRunner.class)
public class AppQualityRemarksServiceTest {

    private BackendServer server;
    private CentrifugoServer centrifugo;

    @After
    public void tearDown() {
        server.stop();
        centrifugo.close();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * The back end announces new remarks on the device channel; the till fetches the cashier's
     * remarks and reports the open ones, a new errand among them, on the bus.
     */
    @Test
    public void remarksAnnouncedOnTheSocketAreFetchedAndCounted() throws Exception {
        server = ServiceTests.linkedServer("1234");
        centrifugo = CentrifugoServer.start("cf.127.0.0.1");
        // The cashier's remarks of today (the till asks for today's); the shipped one is another employee's.
        String today = java.time.LocalDate.now().toString();
        server.state().getAsJsonArray("quality_remarks").add(JsonParser.parseString("{\"id\":\"qr-2\",\"type\":\"errand\",\"user_id\":\"staff-1\","
                + "\"comment\":\"Протереть витрину\",\"employee_accept\":\"NOT_VIEWED\",\"date_incident\":\"" + today + " 07:00:00\","
                + "\"valid_until_datetime\":\"2099-01-01 10:00:00\"}"));
        server.state().getAsJsonArray("quality_remarks").add(JsonParser.parseString("{\"id\":\"qr-3\",\"type\":\"remark\",\"user_id\":\"staff-1\","
                + "\"employee_accept\":\"ACCEPTED\",\"date_incident\":\"" + today + " 07:00:00\"}"));
        ApplicationComponent c = ServiceTests.component();
        ServiceTests.syncAndOpenSession();
        c.syncService().updateFcmToken();
        ServiceTests.waitUntil("till on its device channel", () -> centrifugo.subscribers("CH_DEVICE|dev-1") == 1);
        EventBus.getDefault().removeStickyEvent(QualityRemarksUpdatedEvent.class);

        Client backend = ServiceTests.socketPeer(new ConcurrentLinkedQueue<>());
        backend.publish("CH_DEVICE|dev-1", "{\"documentType\":\"QUALITY_REMARKS_UPDATE\",\"data\":{}}".getBytes(StandardCharsets.UTF_8),
                new ReplyCallback<PublishResult>() {
                    @Override
                    public void onDone(ReplyError error, PublishResult result) {
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
        ServiceTests.waitUntil("remarks counted", () -> EventBus.getDefault().getStickyEvent(QualityRemarksUpdatedEvent.class) != null);
        QualityRemarksUpdatedEvent event = EventBus.getDefault().getStickyEvent(QualityRemarksUpdatedEvent.class);
        assertEquals("staff-1", event.userId);
        assertEquals(1, event.remarksCount);
        assertTrue(event.isNewNotifications);
        assertEquals("qr-2", c.qualityRemarksService().getList().get(0).id);
    }
}
