package ru.evvitra.devices.pay.sumup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evvitra.devices.DeviceTestSupport.context;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import android.app.Activity;
import android.content.Intent;

import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.ui.ReaderActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.PayContext;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SumupPaymentSystemTest {
    private SumupPaymentSystem system;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() {
        SumUpAPI.logout();
        system = new SumupPaymentSystem(context(), new Gson().fromJson("{\"affiliateKey\":\"key-1\",\"currency\":\"EUR\"}", SumupSettings.class));
        system.setCallback(outcomes);
        system.init();
    }

    @After
    public void tearDown() {
        system.close();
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
    public void refundNeedsTheTransactionCode() throws Exception {
        system.payback(payContext(DocType.RETURN, "9.90", 2));
        assertEquals("error:Partial refund not allowed", outcomes.next());
    }
}
