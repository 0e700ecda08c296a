package ru.evvitra.devices.pay.ucs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import com.google.gson.Gson;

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
import ru.evvitra.standin.pay.UcsTerminal;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UcsPaymentSystemTest {
    private UcsTerminal terminal;
    private final Outcomes outcomes = new Outcomes();
    private Device device;
    private AppPaymentSystemFactory factory;
    private PaymentSystem system;

    @Before
    public void setUp() throws Exception {
        terminal = new UcsTerminal(1234567890L, 100_000);
    }

    private void connect(long terminalId) {
        device = DeviceTestSupport.terminal(DeviceDriverInfo.TERMINAL_UCS,
                "{\"ip\":\"127.0.0.1\",\"port\":" + terminal.getPort() + ",\"terminalId\":" + terminalId + "}");
        factory = DeviceTestSupport.factory(device);
        system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof UcsPaymentSystem);
        system.setCallback(outcomes);
    }

    @After
    public void tearDown() throws Exception {
        DeviceTestSupport.release(factory);
        terminal.close();
    }

    @Test
    public void paymentReversalAndDayClose() throws Exception {
        connect(1234567890L);
        final PayContext pay = payContext(DocType.SALE, "99.99", 1);
        system.payment(pay);
        assertEquals("success", outcomes.next());
        assertEquals("400000000001", pay.payment.getIdentifier());
        assertTrue(pay.payment.getBankSleeps().toString().contains("СУММА: 99.99"));

        final PayContext refund = payContext(DocType.RETURN, "99.99", 2);
        refund.payment.setIdentifier(pay.payment.getIdentifier());
        system.payback(refund);
        assertEquals("success", outcomes.next());

        final PayContext close = payContext(DocType.SALE, "0", 3);
        system.closeShift(close);
        assertEquals("success", outcomes.next());
        assertTrue(close.payment.getBankSleeps().toString().contains("ИТОГО: 0.00"));
    }

    @Test
    public void declineUnknownReversalAndWrongTerminalId() throws Exception {
        connect(1234567890L);
        system.payment(payContext(DocType.SALE, "5000.00", 1));
        assertEquals("error:51 - НЕДОСТАТОЧНО СРЕДСТВ", outcomes.next());

        final PayContext refund = payContext(DocType.RETURN, "1.00", 2);
        refund.payment.setIdentifier("400000000099");
        system.payback(refund);
        assertEquals("error:Операция не найдена в смене на терминале", outcomes.next());
        DeviceTestSupport.release(factory);

        // The terminal answers a wrong id with its own, which is saved in the stored settings.
        connect(1L);
        system.payment(payContext(DocType.SALE, "1.00", 3));
        assertTrue(outcomes.next().startsWith("error:Неверно указан номер терминала"));
        for (int i = 0; i < 250 && !device.getSettingsJson().contains("1234567890"); i++) Thread.sleep(20);
        assertEquals(1234567890L, new Gson().fromJson(device.getSettingsJson(), UcsSettings.class).terminalId);
    }
}
