package ru.evvitra.devices.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import org.junit.Test;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.cash.CashPaymentSystem;
import ru.evvitra.devices.pay.empty.EmptyPaymentSystem;
import ru.evvitra.devices.pay.empty.EmptyQrPaymentSystem;
import ru.evvitra.devices.pay.external.ExternalTerminalPaymentSystem;

public class SimplePaymentSystemsTest {

    @Test
    public void deviceLessSystemsSucceedAtOnce() throws Exception {
        final PaymentSystem[] systems = {new CashPaymentSystem(), new ExternalTerminalPaymentSystem(),
                new EmptyQrPaymentSystem(), new EmptyPaymentSystem()};
        final PaymentSystemType[] types = {PaymentSystemType.CASH, PaymentSystemType.EXTERNAL_TERMINAL,
                PaymentSystemType.TERMINAL_INTEGRATION, PaymentSystemType.CASH};
        for (int i = 0; i < systems.length; i++) {
            final Outcomes outcomes = new Outcomes();
            systems[i].setCallback(outcomes);
            systems[i].init();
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
