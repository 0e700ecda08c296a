package ru.evvitra.devices.pay.galtatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.standin.libs.GaltatraTerminal;
import ru.galtatra.connector.lib.PosExchange;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GaltatraPaymentSystemTest {
    private AppPaymentSystemFactory factory;

    @After
    public void tearDown() {
        DeviceTestSupport.release(factory);
    }

    @Test
    public void paymentAfterTheCashierConfirmsOnTheDialog() throws Exception {
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        try (GaltatraTerminal terminal = new GaltatraTerminal("12345678", 500_00)) {
            final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.TERMINAL_GALTATRA,
                    "{\"connectionType\":\"TCP\",\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort()
                            + ",\"terminalId\":\"12345678\",\"currencyCode\":\"643\"}");
            factory = DeviceTestSupport.factory(device);
            final PaymentSystem system = factory.getInstanceByDevice(device);
            assertTrue(system instanceof GaltatraPaymentSystem);
            // The screen that shows the cashier's dialogs.
            PosExchange.SetParameter(PosExchange.ParameterId.FRAGMENT_MANAGER, activity.getSupportFragmentManager());
            final Outcomes outcomes = new Outcomes();
            system.setCallback(outcomes);
            final PayContext pay = payContext(DocType.SALE, "150.00", 1);
            system.payment(pay);

            final long deadline = System.currentTimeMillis() + 15_000;
            AlertDialog dialog;
            while ((dialog = ShadowAlertDialog.getLatestAlertDialog()) == null || !dialog.isShowing()) {
                assertTrue("no cashier dialog", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("150.00"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertEquals("success", outcomes.nextWhileLooping());
            assertEquals(12, pay.payment.getIdentifier().length());
            assertTrue(pay.payment.getBankSleeps().toString().contains("150.00"));
        }
    }
}
