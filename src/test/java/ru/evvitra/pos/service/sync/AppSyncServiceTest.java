package ru.evvitra.pos.service.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.messaging.RemoteMessage;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.PublishResult;
import io.github.centrifugal.centrifuge.ReplyCallback;
import io.github.centrifugal.centrifuge.ReplyError;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import standin.backend.BackendServer;
import standin.centrifugo.CentrifugoServer;

@RunWith(RobolectricTestRunner.class)
public class AppSyncServiceTest {

    private BackendServer server;
    private CentrifugoServer centrifugo;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        if (centrifugo != null) {
            centrifugo.close();
        }
    }

    private static NomenclatureUpdatedEvent.State syncState() {
        NomenclatureUpdatedEvent event = EventBus.getDefault().getStickyEvent(NomenclatureUpdatedEvent.class);
        return event == null ? null : event.state;
    }

    /** Reference data lands in the database, and receipts waiting as SENDING reach the server. */
    @Test
    public void syncLoadsReferenceDataAndQueuedReceiptsAreSent() throws Exception {
        server = ServiceTests.linkedServer("1234");
        ApplicationComponent c = ServiceTests.component();
        EventBus.getDefault().removeStickyEvent(NomenclatureUpdatedEvent.class);
        // A third unit: the list is read as one page, so it comes whole.
        server.state().getAsJsonArray("uoms").add(JsonParser.parseString("{\"id\":\"uom-l\",\"name\":\"Литр\",\"short\":\"л\",\"weight_gram\":1000,\"system\":true}"));

        c.syncService().sync();
        ServiceTests.waitUntil("sync end", () -> syncState() == NomenclatureUpdatedEvent.State.SUCCESS
                || syncState() == NomenclatureUpdatedEvent.State.ERROR);
        assertEquals(EventBus.getDefault().getStickyEvent(NomenclatureUpdatedEvent.class).reason,
                NomenclatureUpdatedEvent.State.SUCCESS, syncState());
        assertEquals(2, c.userRepository().getAll().blockingGet().size());
        assertEquals(5, c.nomenclatureRepository().getByExtIds(Arrays.asList("101", "102", "103", "201", "202")).blockingFirst().size());
        assertEquals("promo-1", c.promoRepository().getAll().blockingGet().get(0).id);
        assertEquals(2, c.storeRepository().getAll().blockingGet().size());
        assertEquals(3, c.uomRepository().getAll().blockingGet().size());

        Receipt receipt = c.gson().fromJson("{\"id\":\"r-1\",\"userId\":\"staff-1\",\"totalPrice\":180}", Receipt.class);
        receipt.setDate(new Date());
        receipt.setState(ReceiptState.SENDING);
        c.receiptRepository().insert(receipt).blockingAwait();
        // The sender runs in the background; its first round comes 5 s after the service starts.
        ServiceTests.waitUntil("receipt sent", () -> c.receiptRepository().getById("r-1").blockingGet().getState() == ReceiptState.SUCCESS);
        assertEquals("r-1", server.state().getAsJsonArray("receipts").get(0).getAsJsonObject().get("id").getAsString());
    }

    /**
     * Pushes and socket messages are acted on by type: a device-settings message sends the
     * device status and applies the server's settings; an unknown type is dropped.
     */
    @Test
    public void pushAndSocketMessagesAreDispatchedByType() throws Exception {
        server = ServiceTests.linkedServer("1234");
        ApplicationComponent c = ServiceTests.component();
        PreferencesHelper prefs = c.preferencesHelper();
        server.device("dev-1").add("params", JsonParser.parseString("{\"isLandscapeMode\":true,\"printerLineLength\":42}"));

        Map<String, String> data = new HashMap<>();
        data.put("documentType", "NE_UPDATE");
        data.put("data", "{}");
        c.syncService().processPushMessage(new RemoteMessage.Builder("dev-1").setData(data).build());
        ServiceTests.waitUntil("settings applied", prefs::isLandscapeMode);
        assertEquals(42, prefs.getPrinterLineLength());
        assertTrue(server.device("dev-1").has("status"));

        // The push token registration gives a socket token; with it the app joins its device
        // channel, and a message published there is handled the same way.
        centrifugo = CentrifugoServer.start("cf.127.0.0.1");
        c.syncService().updateFcmToken();
        ServiceTests.waitUntil("socket token", () -> prefs.getCentrifugeToken() != null);
        JsonObject device = server.device("dev-1");
        device.remove("status");
        device.add("params", JsonParser.parseString("{\"printerLineLength\":48}"));
        Client backend = ServiceTests.socketPeer(new java.util.concurrent.ConcurrentLinkedQueue<>());
        ServiceTests.waitUntil("app subscribed", () -> centrifugo.subscribers("CH_DEVICE|dev-1") == 1);
        backend.publish("CH_DEVICE|dev-1", "{\"documentType\":\"NOT_A_TYPE\",\"data\":{}}".getBytes(StandardCharsets.UTF_8), ignore());
        backend.publish("CH_DEVICE|dev-1", "{\"documentType\":\"NE_UPDATE\",\"data\":{}}".getBytes(StandardCharsets.UTF_8), ignore());
        ServiceTests.waitUntil("socket message handled", () -> prefs.getPrinterLineLength() == 48);
    }

    /** The server's device list replaces the local one: a device it no longer lists is removed. */
    @Test
    public void serverDeviceListReplacesTheLocalDevices() throws Exception {
        server = ServiceTests.linkedServer("1234");
        ApplicationComponent c = ServiceTests.component();
        for (String id : new String[]{"scales-old", "scales-kept"}) {
            Device device = new Device();
            device.setId(id);
            device.setName(id);
            device.setType(DeviceType.SCALE);
            device.setDeviceDriverInfo(DeviceDriverInfo.SCALES_CAS);
            device.setSettingsJson("{}");
            c.deviceRepository().insert(device).blockingAwait();
        }
        server.device("dev-1").add("params", JsonParser.parseString("{\"printerLineLength\":40,\"devices\":[{\"id\":\"scales-kept\","
                + "\"name\":\"Весы\",\"type\":\"SCALE\",\"deviceDriverInfo\":\"SCALES_CAS\",\"isEnabled\":false,\"settingsJson\":\"{}\"}]}"));

        Map<String, String> data = new HashMap<>();
        data.put("documentType", "NE_UPDATE");
        data.put("data", "{}");
        c.syncService().processPushMessage(new RemoteMessage.Builder("dev-1").setData(data).build());
        ServiceTests.waitUntil("settings applied", () -> c.preferencesHelper().getPrinterLineLength() == 40);
        List<Device> devices = c.deviceRepository().getAll().blockingGet();
        assertEquals(1, devices.size());
        assertEquals("Весы", devices.get(0).getName());
    }

    private static ReplyCallback<PublishResult> ignore() {
        return new ReplyCallback<PublishResult>() {
            @Override
            public void onDone(ReplyError error, PublishResult result) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
    }
}
