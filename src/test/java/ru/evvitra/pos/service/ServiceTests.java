package ru.evvitra.pos.service;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.evvitra.pos.App;
import ru.evvitra.pos.data.remote.model.BaseAuthRes;
import ru.evvitra.pos.data.remote.model.LinkReq;
import ru.evvitra.pos.di.component.ApplicationComponent;
import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.ConnectEvent;
import io.github.centrifugal.centrifuge.EventListener;
import io.github.centrifugal.centrifuge.Options;
import io.github.centrifugal.centrifuge.PublishEvent;
import io.github.centrifugal.centrifuge.SubscribeSuccessEvent;
import io.github.centrifugal.centrifuge.Subscription;
import io.github.centrifugal.centrifuge.SubscriptionEventListener;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.egais.server.EgaisServerService;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.events.NomenclatureUpdatedEvent;
import standin.backend.BackendServer;

/** What the service tests share: the app's graph, waiting for background work, linking. */
public final class ServiceTests {

    private ServiceTests() {
    }

    public static ApplicationComponent component() {
        return App.INSTANCE.getComponent();
    }

    /** Lets the main looper run (50 ms of app time a step) until the condition holds, at most 20 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Robolectric does not run a bound service's onBind: hands the EGAIS stand-in's binder to the
     * bind the app made at start (it connects on the first idle of the main looper). The service
     * is built, not set up: setting up idles the looper, which would connect that bind before its
     * binder is handed over.
     */
    public static void connectEgaisApp() {
        Intent action = new Intent(EgaisServerService.ACTION);
        ComponentName cn = new ComponentName(App.INSTANCE, EgaisServerService.class);
        // The EGAIS app is installed: its service answers the action.
        ShadowPackageManager packages = shadowOf(App.INSTANCE.getPackageManager());
        packages.addServiceIfNotPresent(cn);
        packages.addIntentFilterForService(cn, new IntentFilter(EgaisServerService.ACTION));
        shadowOf(App.INSTANCE).setComponentNameAndServiceForBindServiceForIntent(new Intent(action).setComponent(cn), cn,
                Robolectric.buildService(EgaisServerService.class).get().onBind(action));
    }

    /** Starts the back-end stand-in, points the app at it and links this device by its PIN. */
    public static BackendServer linkedServer(String pin) throws Exception {
        connectEgaisApp();
        BackendServer server = BackendServer.start(0);
        ApplicationComponent component = component();
        component.preferencesHelper().setApiServer(server.url());
        BaseAuthRes res = component.apiHelper().link(new LinkReq(pin)).blockingFirst();
        component.authService().processAuthResult(res, new AuthService.ProcessAuthCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String errorText) {
                fail(errorText);
            }
        });
        return server;
    }

    /**
     * A linked device with the server's reference data loaded, and the first cashier's session
     * open.
     */
    public static BackendServer syncedServer() throws Exception {
        BackendServer server = linkedServer("1234");
        syncAndOpenSession();
        return server;
    }

    /** Loads the server's reference data and opens the first cashier's session. */
    public static void syncAndOpenSession() {
        ApplicationComponent component = component();
        EventBus.getDefault().removeStickyEvent(NomenclatureUpdatedEvent.class);
        component.syncService().sync();
        waitUntil("sync end", () -> {
            NomenclatureUpdatedEvent event = EventBus.getDefault().getStickyEvent(NomenclatureUpdatedEvent.class);
            if (event != null && event.state == NomenclatureUpdatedEvent.State.ERROR) {
                fail(event.reason);
            }
            return event != null && event.state == NomenclatureUpdatedEvent.State.SUCCESS;
        });
        User cashier = component.userRepository().getById("staff-1").blockingGet();
        component.authService().startUserSession(cashier);
    }

    /** The local id of the catalogue item the server knows by extId. */
    public static String itemId(String extId) {
        return component().nomenclatureRepository().getByExtId(extId).blockingGet().id;
    }

    /**
     * Another party on the Centrifugo stand-in (the back end, or another till of the store) at the
     * endpoint the app uses for http://127.0.0.1 servers, subscribed to the channels; what is
     * published there lands in received. Returns once connected and subscribed.
     */
    public static Client socketPeer(Queue<String> received, String... channels) throws InterruptedException {
        CountDownLatch ready = new CountDownLatch(1 + channels.length);
        Client peer = new Client("wss://cf.127.0.0.1/connection/websocket?format=protobuf", new Options(), new EventListener() {
            @Override
            public void onConnect(Client client, ConnectEvent event) {
                ready.countDown();
            }
        });
        peer.setToken("peer");
        for (String channel : channels) {
            peer.newSubscription(channel, new SubscriptionEventListener() {
                @Override
                public void onPublish(Subscription sub, PublishEvent event) {
                    received.add(new String(event.getData(), StandardCharsets.UTF_8));
                }

                @Override
                public void onSubscribeSuccess(Subscription sub, SubscribeSuccessEvent event) {
                    ready.countDown();
                }
            }).subscribe();
        }
        peer.connect();
        if (!ready.await(10, TimeUnit.SECONDS)) {
            fail("socket peer not connected");
        }
        return peer;
    }
}
