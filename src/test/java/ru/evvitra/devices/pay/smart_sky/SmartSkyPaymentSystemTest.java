package ru.evvitra.devices.pay.smart_sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.standin.libs.SmartSkyPosService;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartSkyPaymentSystemTest {
    private AppPaymentSystemFactory factory;
    private PaymentSystem system;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() {
        final Application app = RuntimeEnvironment.getApplication();
        // The other app's payment service, reachable by its action as on a device.
        final Intent bind = new Intent("com.elnodex.smartskypos.ISmartSkyPos").setPackage("com.elnodex.smartskypos");
        final SmartSkyPosService service = Robolectric.buildService(SmartSkyPosService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.elnodex.smartskypos", SmartSkyPosService.class.getName()), service.onBind(bind));
        SmartSkyPosService.cardBalance = 1_000_00;
        final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.TERMINAL_SMART_SKY, "{}");
        factory = DeviceTestSupport.factory(device);
        system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof SmartSkyPaymentSystem);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        SmartSkyPosService.payByQr = false;
        DeviceTestSupport.release(factory);
    }

    private String run(PayContext ctx, int operation) throws InterruptedException {
        system.setCallback(outcomes);
        if (operation == 0) system.payment(ctx);
        else if (operation == 1) system.payback(ctx);
        else system.closeShift(ctx);
        return outcomes.nextAndSettle();
    }

    @Test
    public void paymentCancelRefundDeclineAndReconciliation() throws Exception {
        final PayContext pay = payContext(DocType.SALE, "300.00", 1);
        assertEquals("success", run(pay, 0));
        assertEquals(12, pay.payment.getIdentifier().length());
        assertFalse(pay.payment.isQr());

        // Same shift: the payment is cancelled; a later shift refunds.
        final PayContext cancel = payContext(DocType.RETURN, "300.00", 2);
        cancel.payment.setIdentifier(pay.payment.getIdentifier());
        assertEquals("success", run(cancel, 1));

        final PayContext pay2 = payContext(DocType.SALE, "200.00", 3);
        assertEquals("success", run(pay2, 0));
        final PayContext refund = payContext(DocType.RETURN, "50.00", 4);
        refund.payment.setIdentifier(pay2.payment.getIdentifier());
        refund.isSameShift = false;
        assertEquals("success", run(refund, 1));

        // 850.00 are left on the card.
        assertEquals("error:Недостаточно средств", run(payContext(DocType.SALE, "900.00", 5), 0));

        final PayContext close = payContext(DocType.SALE, "0", 6);
        assertEquals("success", run(close, 2));
        assertTrue(close.payment.getBankSleeps().get(0).startsWith("СВЕРКА ИТОГОВ"));
    }

    @Test
    public void buyerPaysByQrAndTheRefundGoesBackByQr() throws Exception {
        SmartSkyPosService.payByQr = true;
        final PayContext pay = payContext(DocType.SALE, "120.00", 1);
        system.setCallback(outcomes);
        system.payment(pay);
        assertEquals("qr", outcomes.next());
        assertEquals("success", outcomes.nextAndSettle());
        assertTrue(pay.payment.isQr());
        assertTrue(pay.payment.getBankSleeps().get(0).contains("120.00"));

        // Even in the same shift a QR payment is refunded, not cancelled.
        final PayContext refund = payContext(DocType.RETURN, "120.00", 2);
        refund.payment.setIdentifier(pay.payment.getIdentifier());
        refund.payment.setQr(true);
        assertEquals("success", run(refund, 1));
        assertTrue(refund.payment.getBankSleeps().get(0).startsWith("ВОЗВРАТ"));
    }
}
