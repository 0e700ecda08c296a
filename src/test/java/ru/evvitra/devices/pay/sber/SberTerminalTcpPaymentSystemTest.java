package ru.evvitra.devices.pay.sber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceTestSupport;
import ru.evvitra.devices.DeviceTestSupport.Outcomes;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.standin.pay.TtkTerminal;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SberTerminalTcpPaymentSystemTest {
    private TtkTerminal terminal;
    private AppPaymentSystemFactory factory;
    private PaymentSystem system;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        terminal = new TtkTerminal(100_000);
        // The device's stored settings, with the terminal's address pointed at the stand-in.
        final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.TERMINAL_SBER,
                "{\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort() + ",\"connectionType\":\"TCP\",\"infTimeout\":60}");
        factory = DeviceTestSupport.factory(device);
        system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof SberTerminalTcpPaymentSystem);
        system.setCallback(outcomes);
    }

    @After
    public void tearDown() throws Exception {
        DeviceTestSupport.release(factory);
        terminal.close();
    }

    @Test
    public void paymentRefundAndDayClose() throws Exception {
        final PayContext pay = payContext(DocType.SALE, "250.50", 7);
        system.payment(pay);
        assertEquals("success", outcomes.next());
        assertNotNull(pay.payment.getIdentifier());
        assertEquals(2, pay.payment.getBankSleeps().size());
        assertTrue(pay.payment.getBankSleeps().get(0).contains("СУММА: 250.50"));
        assertEquals(100_000 - 25_050, terminal.getBalance());

        final PayContext refund = payContext(DocType.RETURN, "250.50", 8);
        refund.payment.setIdentifier(pay.payment.getIdentifier());
        system.payback(refund);
        assertEquals("success", outcomes.next());
        assertEquals(100_000, terminal.getBalance());

        final PayContext close = payContext(DocType.SALE, "0", 9);
        system.closeShift(close);
        assertEquals("success", outcomes.next());
        assertTrue(close.payment.getBankSleeps().get(0).contains("ПОКУПКИ: 250.50"));
    }

    @Test
    public void declinedPaymentAndUnknownRefundAreErrors() throws Exception {
        system.payment(payContext(DocType.SALE, "2000.00", 11));
        assertEquals("error:ОТКАЗ: НЕДОСТАТОЧНО СРЕДСТВ", outcomes.next());

        final PayContext refund = payContext(DocType.RETURN, "10.00", 12);
        refund.payment.setIdentifier("999999");
        system.payback(refund);
        assertEquals("error:Оригинальная транзакция не найдена по номеру банковского чека", outcomes.next());
    }
}
