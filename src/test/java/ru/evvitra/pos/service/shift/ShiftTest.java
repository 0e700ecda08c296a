package ru.evvitra.pos.service.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.exceptions.KassaException;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.kassa.KassaService;
import standin.backend.BackendServer;

/** Cash in and out, X report and shift close, each done as a document through the processor. */
@RunWith(RobolectricTestRunner.class)
public class ShiftTest {

    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static boolean done(ApplicationComponent c, DocType type) {
        List<Receipt> all = c.receiptRepository().getAll().blockingGet();
        for (Receipt r : all) {
            if (r.getDocumentType() == type && (r.getState() == ReceiptState.SENDING || r.getState() == ReceiptState.SUCCESS)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cashInOutXReportAndClose() throws Exception {
        server = ServiceTests.syncedServer();
        ApplicationComponent c = ServiceTests.component();
        KassaService kassa = c.kassaService();
        ShiftStorage shift = c.shiftStorage();

        kassa.cashIn(new BigDecimal("1000")).blockingAwait();
        ServiceTests.waitUntil("cash in", () -> done(c, DocType.CASH_IN));
        assertEquals(1000.0, shift.getMoneyInCashbox(), 0.001);

        try {
            kassa.cashOut(new BigDecimal("2000")).blockingAwait();
            fail("More cash out than there is in the cashbox");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof KassaException);
        }
        kassa.cashOut(new BigDecimal("300")).blockingAwait();
        ServiceTests.waitUntil("cash out", () -> done(c, DocType.CASH_OUT));
        assertEquals(700.0, shift.getMoneyInCashbox(), 0.001);

        kassa.xReport().blockingAwait();
        ServiceTests.waitUntil("X report", () -> done(c, DocType.X_REPORT));

        assertFalse(shift.isWorkShiftClosed());
        kassa.closeShift(false).blockingAwait();
        // The shift closes while its receipt is still printing: both are awaited.
        ServiceTests.waitUntil("shift closed and its receipt printed", () -> shift.isWorkShiftClosed() && done(c, DocType.SHIFT_CLOSE));
        assertFalse(c.authService().checkUserSession());
    }
}
