package ru.evvitra.devices.pay.sumup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evvitra.devices.DeviceTestSupport.context;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import android.app.Activity;
import android.content.Intent;

import com.fenvevo.merchant.reader.ReaderModuleCoreState;
import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.ui.ReaderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.standin.pay.SumupRefundServer;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SumupPaymentSystemTest {
    /** The host of the refund URL in SumupUtils. */
    private static final String REFUND_HOST = "api.fenvevo.com";
    private AppPaymentSystemFactory factory;
    private PaymentSystem system;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() {
        SumUpAPI.logout();
        final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.TERMINAL_SUMUP, "{\"affiliateKey\":\"key-1\",\"currency\":\"EUR\"}");
        factory = DeviceTestSupport.factory(device);
        system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof SumupPaymentSystem);
        system.setCallback(outcomes);
    }

    @After
    public void tearDown() {
        DeviceTestSupport.release(factory);
    }

    /**
     * Runs the reader screen the activity asked for and hands its result back, as Android does.
     */
    private static void runReader(Activity caller) {
        final ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("no reader screen requested", request);
        final ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, request.intent).setup().get();
        shadowOf(caller).receiveResult(request.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
    }

    @Test
    public void paymentLogsInThenPaysOnTheReader() throws Exception {
        final PayContext pay = payContext(DocType.SALE, "9.90", 1);
        system.payment(pay);
        final Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final SumupOperationActivity operation = Robolectric.buildActivity(SumupOperationActivity.class, started).setup().get();
        runReader(operation);   // login
        runReader(operation);   // checkout
        assertEquals("success", outcomes.next());
        assertTrue(pay.payment.getIdentifier().startsWith("TX"));
        assertTrue(SumUpAPI.isLoggedIn());
        assertTrue(operation.isFinishing());
    }

    @Test
    public void cancelledPaymentIsReportedToTheCaller() throws Exception {
        system.payment(payContext(DocType.SALE, "9.90", 4));
        system.cancelCurrentOperation();
        assertEquals("error:Отменено кассиром", outcomes.next());
    }

    @Test
    public void refundLogsInThenPostsTheTransactionCodeOnce() throws Exception {
        system.payback(payContext(DocType.RETURN, "9.90", 2));
        assertEquals("error:Partial refund not allowed", outcomes.next());

        final ProxySelector previous = ProxySelector.getDefault();
        final File trust = File.createTempFile("refund-host", ".p12");
        try (SumupRefundServer server = new SumupRefundServer(REFUND_HOST)) {
            // The refund host is reached on loopback: the network routes it through the stand-in,
            // whose certificate the device trusts, as the refund client is made.
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return REFUND_HOST.equals(uri.getHost())
                            ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()))
                            : previous.select(uri);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            final KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("refund-host", server.getCertificate());
            try (OutputStream out = new FileOutputStream(trust)) {
                store.store(out, "trust".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trust.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "trust");
            SumupUtils.instance = null;
            SumupUtils.getInstance(context());
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");

            final PayContext refund = payContext(DocType.RETURN, "9.90", 3);
            refund.payment.setIdentifier("TX5A1B2C3D4E");
            system.setCallback(outcomes);
            system.payback(refund);
            final Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            final SumupOperationActivity operation = Robolectric.buildActivity(SumupOperationActivity.class, started).setup().get();
            runReader(operation);   // login only
            assertTrue(operation.isFinishing());
            assertEquals("success", outcomes.next());
            assertEquals(ReaderModuleCoreState.Instance().get(IdentityModel.class).getAccessToken(),
                    server.getRefundToken("TX5A1B2C3D4E"));

            // Already logged in, the second refund of the same transaction goes straight to the
            // endpoint, which refuses it.
            system.setCallback(outcomes);
            system.payback(refund);
            assertEquals("error:Refund error", outcomes.next());
        } finally {
            ProxySelector.setDefault(previous);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            SumupUtils.instance = null;
            trust.delete();
        }
    }
}
