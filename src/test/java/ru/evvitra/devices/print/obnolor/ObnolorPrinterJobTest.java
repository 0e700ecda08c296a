package ru.evvitra.devices.print.obnolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;
import com.obnolor.fiscalprinter.FiscalPrinterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jpos.FiscalPrinterConst;
import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintTestSupport;

/** JavaPOS fiscal printer over TCP to the loopback device stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ObnolorPrinterJobTest {
    private FiscalPrinterStandIn device;
    private ObnolorPrinter printer;

    @Before
    public void setUp() throws Exception {
        device = new FiscalPrinterStandIn(0);
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        String json = gson.toJson(ObnolorPrintSettings.createTcp("127.0.0.1", device.getPort()));
        printer = new ObnolorPrinter(context, gson, PrintTestSupport.device(DeviceDriverInfo.PRINTER_OBNOLOR, json, true),
                gson.fromJson(json, ObnolorPrintSettings.class), PrintTestSupport.printSettings());
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
        device.close();
    }

    private Receipt cash(DocType type, String sum) {
        Receipt r = PrintTestSupport.receipt(type);
        r.setTotalPrice(new BigDecimal(sum));
        return r;
    }

    @Test
    public void saleReturnCashInOutCorrectionAndCloseShift() throws Exception {
        printer.print(PrintTestSupport.receipt(DocType.SALE));
        printer.print(PrintTestSupport.receipt(DocType.RETURN));
        printer.print(cash(DocType.CASH_IN, "100.00"));
        printer.print(cash(DocType.CASH_OUT, "45.00"));
        Receipt correction = PrintTestSupport.receipt(DocType.SELL_CORRECTION);
        correction.getAdditionalInfo().setCorrectionSelfType(CorrectionSelfType.SELF);
        correction.getAdditionalInfo().setDate(new Date());
        correction.getAdditionalInfo().setNumber("12");
        correction.getAdditionalInfo().setReason("Ошибка кассира");
        printer.print(correction);
        printer.print(PrintTestSupport.receipt(DocType.SHIFT_CLOSE));

        StringBuilder kinds = new StringBuilder();
        FiscalPrinterStandIn.Document sale = null;
        for (FiscalPrinterStandIn.Document d : device.getDocuments()) {
            if (d.fiscal) kinds.append(d.kind).append(d.kind.equals("receipt") ? d.receiptType : "").append(' ');
            if (sale == null && d.kind.equals("receipt")) sale = d;
        }
        assertEquals("openShift receipt4 receipt7 receipt1 receipt2 correction closeShift ", kinds.toString());
        assertEquals(14500, sale.total);
        assertEquals(20000, sale.paid);
        assertEquals("Иванова Анна", sale.tags.get(1021));
        assertEquals(2, sale.lines.stream().filter(l -> l.contains(" x ")).count());
        // 145.00 sold, 145.00 returned, +100.00, -45.00, +200.00 correction
        assertEquals(25500, device.getCash());
    }

    @Test
    public void expiredShiftAndRefusedCashOutReachTheAppAsPrintException() throws Exception {
        printer.print(PrintTestSupport.receipt(DocType.SALE));
        try {
            printer.print(cash(DocType.CASH_OUT, "1000.00"));
            fail();
        } catch (PrintException e) {
            assertEquals(PrintExceptionType.ETC, e.type);
        }
        device.ageShift(25L * 3600 * 1000);
        try {
            printer.print(PrintTestSupport.receipt(DocType.SALE));
            fail();
        } catch (PrintException e) {
            assertEquals(PrintExceptionType.ERROR_SHIFT_EXPIRED, e.type);
        }
        printer.print(PrintTestSupport.receipt(DocType.SHIFT_CLOSE));
        List<FiscalPrinterStandIn.Document> docs = device.getDocuments();
        assertTrue(docs.get(docs.size() - 1).kind.equals("closeShift"));
    }
}
