package ru.evvitra.devices.pay.arcus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alnolix.pclservice.PclService;
import com.ru.ingenico.android.arcus2.Arcus2ServiceExtended;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.standin.libs.Arcus2Terminal;

/** Under the Russian locale, where the app formats amounts with a decimal comma. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "ru-rRU")
public class ArcusPaymentSystemTest {

    @Test
    public void purchaseAndRefundThroughTheBoundArcus2Service() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // The services the app binds, as Android would start them.
        final Intent pclIntent = new Intent(app, PclService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(pclIntent, new ComponentName(app, PclService.class),
                Robolectric.buildService(PclService.class).create().get().onBind(pclIntent));
        final ServiceController<Arcus2ServiceExtended> controller = Robolectric.buildService(Arcus2ServiceExtended.class).create();
        final Intent arcusIntent = new Intent(app, Arcus2ServiceExtended.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(arcusIntent,
                new ComponentName(app, Arcus2ServiceExtended.class), controller.get().onBind(arcusIntent));

        final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.TERMINAL_INGENICO, "{\"connectionType\":\"TCP\",\"port\":" + port + "}");
        final AppPaymentSystemFactory factory = DeviceTestSupport.factory(device);
        final PaymentSystem system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof ArcusPaymentSystem);
        shadowOf(Looper.getMainLooper()).idle();
        final Outcomes outcomes = new Outcomes();
        final long deadline = System.currentTimeMillis() + 15_000;
        try (Arcus2Terminal terminal = connect(port, deadline)) {
            while (!controller.get().isTerminalConnected()) {
                assertTrue("terminal not connected", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            final PayContext pay = payContext(DocType.SALE, "100.00", 3);
            system.setCallback(outcomes);
            system.payment(pay);
            assertEquals("success", outcomes.nextWhileLooping());
            assertEquals(12, pay.payment.getIdentifier().length());
            // The slip the terminal printed names the amount it received.
            assertTrue(pay.payment.getBankSleeps().get(0).contains("ОПЛАТА 100.00\n"));

            final PayContext refund = payContext(DocType.RETURN, "100.00", 4);
            refund.payment.setIdentifier(pay.payment.getIdentifier());
            refund.payment.setRelationErn(pay.payment.getErn());
            refund.isSameShift = false;
            system.setCallback(outcomes);
            system.payback(refund);
            assertEquals("success", outcomes.nextWhileLooping());

            system.setCallback(outcomes);
            system.payment(payContext(DocType.SALE, "900.00", 5));
            assertEquals("error:Недостаточно средств для оплаты", outcomes.nextWhileLooping());
        } finally {
            DeviceTestSupport.release(factory);
            controller.destroy();
        }
    }

    /**
     * The terminal dials the register once the service listens on the configured port.
     */
    private static Arcus2Terminal connect(int port, long deadline) throws Exception {
        while (true) {
            try {
                return new Arcus2Terminal(port, "00000001", "SN-1", 500_00);
            } catch (java.net.ConnectException e) {
                assertTrue("the service does not listen on " + port, System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }
    }
}
