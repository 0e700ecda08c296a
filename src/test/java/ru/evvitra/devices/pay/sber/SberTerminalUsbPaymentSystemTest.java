package ru.evvitra.devices.pay.sber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.attachUsb;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import java.util.concurrent.atomic.AtomicInteger;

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
import ru.evvitra.standin.pay.BankHost;
import ru.evvitra.standin.pay.UposTerminal;
import ru.evvitra.standin.usb.SerialLine;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SberTerminalUsbPaymentSystemTest {
    private static final String DEVICE = "/dev/bus/usb/001/007";
    private BankHost bank;
    private AppPaymentSystemFactory factory;
    private PaymentSystem system;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        bank = new BankHost(50_000);
        SerialLine.plug(DEVICE, new UposTerminal(bank.getPort()));
        attachUsb(DEVICE, 2816, 1, "Terminal maker");
        final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.TERMINAL_SBER, "{\"connectionType\":\"USB\"}");
        factory = DeviceTestSupport.factory(device);
        system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof SberTerminalUsbPaymentSystem);
        system.setCallback(outcomes);
    }

    @After
    public void tearDown() throws Exception {
        DeviceTestSupport.release(factory);
        SerialLine.unplug(DEVICE);
        bank.close();
    }

    @Test
    public void paymentGoesToTheBankThroughTheRegisterAndPrintsTheSlip() throws Exception {
        final PayContext pay = payContext(DocType.SALE, "123.45", 1);
        system.payment(pay);
        assertEquals("success", outcomes.next());
        assertEquals("700000000001", pay.payment.getIdentifier());
        assertTrue(pay.payment.getBankSleeps().get(0).contains("СУММА: 123.45 РУБ"));
    }

    @Test
    public void secondPaymentStartedBeforeTheFirstEndsGetsItsOwnResult() throws Exception {
        final PayContext first = payContext(DocType.SALE, "10.00", 3);
        final PayContext second = payContext(DocType.SALE, "20.00", 4);
        system.payment(first);
        system.payment(second);
        assertEquals("success", outcomes.next());
        assertEquals("success", outcomes.next());
        assertEquals("700000000001", first.payment.getIdentifier());
        assertEquals("700000000002", second.payment.getIdentifier());
        assertTrue(second.payment.getBankSleeps().get(0).contains("СУММА: 20.00 РУБ"));
    }

    @Test
    public void bankDeclineIsReportedWithItsText() throws Exception {
        system.payment(payContext(DocType.SALE, "600.00", 2));
        assertEquals("error:На карте недостаточно средств", outcomes.next());
    }
}
