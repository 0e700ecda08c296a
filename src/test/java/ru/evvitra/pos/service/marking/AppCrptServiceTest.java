package ru.evvitra.pos.service.marking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.core.data.bo.marking.CrptGroupIds;
import ru.evvitra.pos.ShadowRemoteHosts;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkCodeResult;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkUtils;
import ru.evvitra.pos.service.marking.checkmark.CrptCDNHost;
import standin.backend.BackendServer;
import standin.crpt.TrueApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppCrptServiceTest {

    private static final String MILK = "0104600000000024215Abc12\u001d93dGVz";
    private static final String SOLD = "0104600000000031215Xyz34\u001d93aBcD";

    private BackendServer server;
    private TrueApiServer cdn1;
    private TrueApiServer cdn2;
    private ApplicationComponent c;

    @Before
    public void setUp() throws Exception {
        c = ServiceTests.component();
        cdn1 = TrueApiServer.start("org-gis-token");
        cdn2 = TrueApiServer.start("org-gis-token");
        for (TrueApiServer cdn : new TrueApiServer[]{cdn1, cdn2}) {
            cdn.addCode(MILK, JsonParser.parseString("{\"found\":true,\"utilised\":true,\"verified\":true,\"realizable\":true,"
                    + "\"groupIds\":[8],\"expireDate\":\"2099-01-01T00:00:00Z\"}").getAsJsonObject());
            cdn.addCode(SOLD, JsonParser.parseString("{\"found\":true,\"utilised\":true,\"verified\":true,\"realizable\":true,"
                    + "\"sold\":true,\"groupIds\":[8]}").getAsJsonObject());
        }
        // The CDN hosts as the last host update kept them, fastest first (that update asks the
        // marking system's own address, routed to a stand-in where a test runs it).
        PreferencesHelper prefs = c.preferencesHelper();
        prefs.setCrptCDNHosts(Arrays.asList(host(cdn1, 10), host(cdn2, 20)));
        prefs.setCrptCDNHostsRequestTime(System.currentTimeMillis());
        server = ServiceTests.linkedServer("1234");
        JsonObject org = server.state().getAsJsonObject("organization");
        org.addProperty("check_marking_products", true);
        org.getAsJsonObject("organization").addProperty("country_additional", "{\"token_gis_mt\":\"org-gis-token\"}");
        ServiceTests.syncAndOpenSession();
    }

    @After
    public void tearDown() {
        server.stop();
        cdn1.close();
        cdn2.close();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static CrptCDNHost host(TrueApiServer cdn, long latency) {
        CrptCDNHost host = CrptCDNHost.fromUrl(cdn.url());
        host.latency = latency;
        return host;
    }

    private CheckMarkCodeResult check(String code) {
        return CheckMarkUtils.parse(code, c.preferencesHelper(), () -> c.crptService()).blockingFirst();
    }

    /**
     * A scanned code is checked online with the organization's key: a good one may be sold, one
     * already sold may not (the marking screen offers to add a valid mark, or one it may add).
     */
    @Test
    public void codesAreCheckedOnlineBeforeSale() {
        CheckMarkCodeResult ok = check(MILK);
        assertTrue(ok.isOnline);
        assertTrue(ok.valid);
        assertEquals(CrptGroupIds.MILK, ok.type);

        CheckMarkCodeResult sold = check(SOLD);
        assertFalse(sold.valid || sold.canAddToCart);
        assertTrue(sold.reason, sold.reason.contains("выведен из оборота"));
        assertEquals(2, cdn1.checks().size());
        assertEquals(0, cdn2.checks().size());
    }

    /**
     * A host answering 5xx is asked once more, then the next host answers; the failed host is
     * left out of the following checks.
     */
    @Test
    public void aFailingHostIsRetriedOnceThenSkipped() {
        cdn1.failWith(503);
        assertTrue(check(MILK).valid);
        assertEquals(2, cdn1.checks().size());
        assertEquals(1, cdn2.checks().size());

        assertTrue(check(MILK).valid);
        assertEquals(2, cdn1.checks().size());
        assertEquals(2, cdn2.checks().size());
        List<CrptCDNHost> kept = c.preferencesHelper().getCrptCDNHosts();
        assertTrue(kept.get(0).timeToSkip > System.currentTimeMillis());
    }

    /**
     * The host update (which the periodic sync runs) asks the marking system for its CDN hosts,
     * keeps the one that answers its health check, and the next check goes to it.
     */
    @Test
    @Config(shadows = ShadowRemoteHosts.class)
    public void cdnHostsAreLearntAndChecksGoToThem() {
        Map<String, String> routes = ShadowRemoteHosts.ROUTES;
        routes.put("cdn.crpt.ru", cdn2.url());
        try {
            c.preferencesHelper().setCrptCDNHostsRequestTime(0);
            c.crptService().updateCDNServers();
            ServiceTests.waitUntil("CDN hosts updated", () -> c.preferencesHelper().getCrptCDNHosts().size() == 1);
            assertEquals(cdn2.url(), c.preferencesHelper().getCrptCDNHosts().get(0).url);
            assertTrue(check(MILK).valid);
            assertEquals(0, cdn1.checks().size());
            assertEquals(1, cdn2.checks().size());
        } finally {
            routes.clear();
        }
    }
}
