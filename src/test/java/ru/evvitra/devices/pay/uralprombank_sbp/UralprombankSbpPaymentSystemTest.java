package ru.evvitra.devices.pay.uralprombank_sbp;

import static org.junit.Assert.assertEquals;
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
import ru.evvitra.devices.pay.uralprombank_sbp.api.UralprombankSbpConnectionFactory;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.standin.pay.SbpServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UralprombankSbpPaymentSystemTest {
    private SbpServer server;
    private AppPaymentSystemFactory factory;
    private PaymentSystem system;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        server = new SbpServer("secret-token", "MA0000012345");
        final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.URALPROMBANK_SBP, "{\"apiUrl\":\"" + server.getUrl()
                + "\",\"token\":\"secret-token\",\"merchantId\":\"MA0000012345\"}");
        UralprombankSbpConnectionFactory.close();
        factory = DeviceTestSupport.factory(device);
        system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof UralprombankSbpPaymentSystem);
    }

    @After
    public void tearDown() {
        DeviceTestSupport.release(factory);
        server.close();
    }

    @Test
    public void qrIsPaidThenRefunded() throws Exception {
        final PayContext pay = payContext(DocType.SALE, "150.00", 1);
        system.setCallback(outcomes);
        system.payment(pay);
        assertEquals("qr", outcomes.next());
        final String qrId = server.findByOrder(pay.payment.getIdentifier());
        assertEquals("NEW", server.getOrder(qrId).status);
        assertTrue(server.pay(qrId));
        assertEquals("success", outcomes.nextAndSettle());

        final PayContext refund = payContext(DocType.RETURN, "150.00", 2);
        refund.payment.setIdentifier(pay.payment.getIdentifier());
        system.setCallback(outcomes);
        system.payback(refund);
        assertEquals("success", outcomes.next());
        assertEquals(150.0, server.getOrder(qrId).refunded, 0.001);
    }

    @Test
    public void refundOfAnUnknownOrderShowsTheServerMessage() throws Exception {
        final PayContext refund = payContext(DocType.RETURN, "10.00", 3);
        refund.payment.setIdentifier("no-such-order");
        system.setCallback(outcomes);
        system.payback(refund);
        assertEquals("error:Оплаченный заказ не найден", outcomes.next());
    }
}
