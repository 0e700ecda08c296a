package ru.evvitra.devices.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.cash.CashPaymentSystem;
import ru.evvitra.devices.pay.empty.EmptyPaymentSystem;
import ru.evvitra.devices.pay.empty.EmptyQrPaymentSystem;
import ru.evvitra.devices.pay.external.ExternalTerminalPaymentSystem;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimplePaymentSystemsTest {
    private AppPaymentSystemFactory withQr;
    private AppPaymentSystemFactory bare;

    @After
    public void tearDown() {
        DeviceTestSupport.release(withQr);
        DeviceTestSupport.release(bare);
    }

    @Test
    public void deviceLessSystemsSucceedAtOnce() throws Exception {
        final Device qr = DeviceTestSupport.terminal(DeviceDriverInfo.EXTERNAL_QR, null);
        withQr = DeviceTestSupport.factory(qr);
        // With no terminal stored, an integrated terminal falls back to the empty system.
        bare = DeviceTestSupport.factory();
        final PaymentSystem[] systems = {withQr.getInstance(PaymentSystemType.CASH), withQr.getInstance(PaymentSystemType.EXTERNAL_TERMINAL),
                withQr.getInstanceByDevice(qr), bare.getInstance(PaymentSystemType.TERMINAL_INTEGRATION)};
        final Class<?>[] classes = {CashPaymentSystem.class, ExternalTerminalPaymentSystem.class,
                EmptyQrPaymentSystem.class, EmptyPaymentSystem.class};
        final PaymentSystemType[] types = {PaymentSystemType.CASH, PaymentSystemType.EXTERNAL_TERMINAL,
                PaymentSystemType.TERMINAL_INTEGRATION, PaymentSystemType.CASH};
        for (int i = 0; i < systems.length; i++) {
            assertEquals(classes[i], systems[i].getClass());
            final Outcomes outcomes = new Outcomes();
            systems[i].setCallback(outcomes);
            systems[i].payment(payContext(DocType.SALE, "10.00", 1));
            systems[i].payback(payContext(DocType.RETURN, "10.00", 2));
            systems[i].closeShift(payContext(DocType.SALE, "0", 3));
            for (int k = 0; k < 3; k++) assertEquals("success", outcomes.next());
            assertEquals(types[i], systems[i].getPaymentSystemType());
            assertFalse(systems[i].isTcp());
            assertEquals(i >= 2, systems[i].isVirtual());
        }
    }
}
