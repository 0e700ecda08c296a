package ru.evvitra.pos.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.App;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.BaseAuthRes;
import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;
import ru.evvitra.pos.data.remote.model.LinkReq;
import ru.evvitra.pos.data.remote.model.NomenclaturesRes;
import ru.evvitra.pos.data.remote.model.SendReceiptsRes;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.ui.block.BlockActivity;
import standin.backend.BackendServer;
import timber.log.Timber;

/**
 * The app's ApiHelper, OkHttp client and AuthService against the back-end stand-in, reached
 * through the API-server preference.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    private BackendServer server;
    private ApplicationComponent component;
    private PreferencesHelper prefs;
    private AuthService auth;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        component = App.INSTANCE.getComponent();
        prefs = component.preferencesHelper();
        prefs.setApiServer(server.url());
        auth = component.authService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void link(String pin) {
        BaseAuthRes res = component.apiHelper().link(new LinkReq(pin)).blockingFirst();
        auth.processAuthResult(res, new AuthService.ProcessAuthCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String errorText) {
                fail(errorText);
            }
        });
    }

    @Test
    public void linkSyncSendReceiptsAndOrders() {
        ApiHelper api = component.apiHelper();
        link("1234");
        assertEquals("dev-1", prefs.getDeviceCode());
        assertTrue(auth.isLinked());

        assertEquals("ООО Ромашка", api.organization().blockingFirst().organization.name);
        assertEquals(2, api.getAllUsers().blockingFirst().size());
        assertEquals("1111", api.findUsers("иванова").blockingFirst().get(0).getKassaPin());
        // The catalogue comes in pages of two, each naming the next one.
        int count = 0;
        String next = null;
        do {
            NomenclaturesRes page = api.nomenclatures(next).blockingFirst();
            count += page.items.data.size();
            next = page.items.nextPageUrl;
        } while (next != null);
        assertEquals(5, count);

        Receipt receipt = component.gson().fromJson("{\"id\":\"r-1\",\"userId\":\"staff-1\",\"totalPrice\":250}", Receipt.class);
        SendReceiptsRes req = new SendReceiptsRes();
        req.list = Collections.singletonList(receipt);
        assertTrue(api.sendReceipts(req).blockingFirst().success);
        assertEquals(1, server.state().getAsJsonArray("receipts").size());
        assertEquals(250, api.summaryDay("staff-1", true).blockingFirst().revenue, 0);

        assertEquals(2, api.orders().blockingFirst().items.size());
        api.closeAllOrders().blockingFirst();
        assertTrue(api.orders().blockingFirst().items.isEmpty());
    }

    @Test
    public void expiredTokenIsRefreshedAndA401ForTheDeviceUnlinksIt() {
        link("1234");
        prefs.setAccessToken("expired");
        assertEquals(2, component.apiHelper().stores().blockingFirst().items.size());
        assertNotEquals("expired", prefs.getAccessToken());

        // The server no longer knows the device: the refresh gets 401 and the tokens are cleared.
        JsonObject device = server.device("dev-1");
        device.remove("api_token");
        device.remove("access_token");
        try {
            component.apiHelper().stores().blockingFirst();
            fail();
        } catch (RuntimeException expected) {
            // HTTP 401
        }
        assertNull(prefs.getApiToken());
        assertFalse(auth.isLinked());
    }

    @Test
    public void httpLogKeepsBodiesButNotTheTokens() {
        StringBuffer log = new StringBuffer();
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.append(message).append('\n');
            }
        };
        Timber.plant(tree);
        try {
            link("1234");
            // The refresh sends the api token and gets a new access token.
            prefs.setAccessToken("expired");
            component.apiHelper().stores().blockingFirst();
        } finally {
            Timber.uproot(tree);
        }
        assertTrue(log.toString().contains("dev-1"));
        assertFalse(log.toString().contains(prefs.getApiToken()));
        assertFalse(log.toString().contains(prefs.getAccessToken()));
    }

    @Test
    public void blockedDeviceIsSentToBlockScreenUntilTheServerAnswersAgain() {
        link("1234");
        server.device("dev-1").addProperty("blocked", "PAYMENT_REQUIRED");
        try {
            component.apiHelper().organization().blockingFirst();
            fail();
        } catch (RuntimeException expected) {
            // HTTP 402
        }
        assertTrue(auth.isBlocked());
        assertEquals(ForbiddenErrorRes.Type.PAYMENT_REQUIRED, prefs.getAccessError().type);
        Application app = RuntimeEnvironment.getApplication();
        boolean blockScreen = false;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            blockScreen |= BlockActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(blockScreen);

        server.device("dev-1").remove("blocked");
        component.apiHelper().organization().blockingFirst();
        assertFalse(auth.isBlocked());
    }
}
