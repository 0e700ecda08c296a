package ru.evvitra.devices.pay.prosegur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.DeviceTestSupport.payContext;

import java.math.BigDecimal;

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
import ru.evvitra.devices.pay.prosegur.api.model.SaleResultType;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.standin.pay.CashRecyclerServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProsegurPaymentSystemTest {
    private CashRecyclerServer recycler;
    private AppPaymentSystemFactory factory;
    private PaymentSystem system;
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        recycler = new CashRecyclerServer("adminpro", "adminpro", "CashRecycler", 5_000);
        final Device device = DeviceTestSupport.terminal(DeviceDriverInfo.PROSEGUR_CASH, "{\"ip\":\"127.0.0.1\",\"port\":" + recycler.getPort()
                + ",\"login\":\"adminpro\",\"password\":\"adminpro\",\"deviceId\":\"CashRecycler\",\"currency\":\"EUR\"}");
        factory = DeviceTestSupport.factory(device);
        system = factory.getInstanceByDevice(device);
        assertTrue(system instanceof ProsegurPaymentSystem);
    }

    @After
    public void tearDown() {
        DeviceTestSupport.release(factory);
        recycler.close();
    }

    private void awaitSale() throws InterruptedException {
        for (int i = 0; i < 250 && !recycler.isSaleInProgress(); i++) Thread.sleep(20);
        assertTrue("sale did not start", recycler.isSaleInProgress());
    }

    @Test
    public void saleGivesChangeAndDispenseRefunds() throws Exception {
        final PayContext pay = payContext(DocType.SALE, "12.30", 1);
        system.setCallback(outcomes);
        system.payment(pay);
        awaitSale();
        recycler.insertCash(2_000);
        assertEquals("success", outcomes.nextAndSettle());
        assertEquals(0, new BigDecimal("20.00").compareTo(pay.payment.getMoney()));
        assertEquals(0, new BigDecimal("7.70").compareTo(pay.payment.getChange()));
        assertEquals(5_000 + 1_230, recycler.getCashBox());

        system.setCallback(outcomes);
        system.payback(payContext(DocType.RETURN, "12.30", 2));
        assertEquals("success", outcomes.nextAndSettle());
        assertEquals(5_000, recycler.getCashBox());

        system.setCallback(outcomes);
        system.payback(payContext(DocType.RETURN, "100.00", 3));
        assertEquals("error:" + SaleResultType.CASH_SHORTAGE.getMessage(), outcomes.next());
    }

    @Test
    public void cancelledSaleAndStatusAfterALostAnswer() throws Exception {
        system.setCallback(outcomes);
        system.payment(payContext(DocType.SALE, "10.00", 1));
        awaitSale();
        system.cancelCurrentOperation();
        assertEquals("error:" + SaleResultType.CANCELLED.getMessage(), outcomes.nextAndSettle());

        // The answer to the sale is lost; the system then polls the sale status until it ends.
        recycler.dropNextSaleAnswer();
        system.setCallback(outcomes);
        system.payment(payContext(DocType.SALE, "10.00", 2));
        awaitSale();
        recycler.insertCash(1_000);
        assertEquals("success", outcomes.next());
    }
}
