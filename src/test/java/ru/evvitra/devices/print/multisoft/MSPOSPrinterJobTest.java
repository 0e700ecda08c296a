package ru.evvitra.devices.print.multisoft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.multisoft.drivers.fiscalcore.FiscalCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.List;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintTestSupport;

/** MSPOS fiscal core reached through its AIDL interface, bound the way the app binds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MSPOSPrinterJobTest {

    /** A printer whose fiscal core service binds to the stand-in. */
    private static MSPOSPrinter boundPrinter() {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(FiscalCoreService.class).onBind(new Intent());
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(
                new ComponentName("com.multisoft.drivers.fiscalcore", "com.multisoft.fiscalcore"), binder);
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        MSPOSPrinter printer = new MSPOSPrinter(app, new Gson(),
                PrintTestSupport.device(DeviceDriverInfo.PRINTER_MSPOS, "{}", true), PrintTestSupport.printSettings());
        return printer;
    }

    @Test
    public void saleAndCloseShiftThroughTheBoundFiscalCore() throws Exception {
        MSPOSPrinter printer = boundPrinter();
        FiscalCoreService.Core core = FiscalCoreService.core();
        int before = core.getDocuments().size();

        printer.print(PrintTestSupport.receipt(DocType.SALE));
        printer.print(PrintTestSupport.receipt(DocType.SHIFT_CLOSE));

        List<FiscalCoreService.Document> docs = core.getDocuments().subList(before, core.getDocuments().size());
        assertTrue(docs.get(0).lines.get(0).startsWith("ОТЧЁТ ОБ ОТКРЫТИИ СМЕНЫ"));
        FiscalCoreService.Document sale = docs.get(1);
        assertEquals(1, sale.recType);
        assertEquals(2, sale.items.size());
        assertEquals("145.00", sale.total.toPlainString());
        assertEquals(0, sale.paid.compareTo(sale.total));
        assertEquals("Иванова Анна", sale.cashier);
        assertTrue(docs.get(docs.size() - 1).lines.get(0).startsWith("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ"));
        assertEquals(FiscalCoreService.DAY_CLOSED, core.GetDayState(null));

        // a shift older than 24 hours comes back as the driver's shift-expired error
        printer.print(PrintTestSupport.receipt(DocType.SALE));
        core.ageShift(25L * 3600 * 1000);
        try {
            printer.print(PrintTestSupport.receipt(DocType.SALE));
            fail();
        } catch (PrintException e) {
            assertEquals(PrintExceptionType.ERROR_SHIFT_EXPIRED, e.type);
        }
    }

    @Test
    public void terminalDocumentPrintsTheBankSlips() throws Exception {
        MSPOSPrinter printer = boundPrinter();
        FiscalCoreService.Core core = FiscalCoreService.core();
        Receipt receipt = PrintTestSupport.receipt(DocType.TERMINAL_FINALIZE_DAY);
        receipt.getPayments().get(0).setBankSleeps(Arrays.asList("СВЕРКА ИТОГОВ", "ИТОГИ СОВПАЛИ"));

        printer.print(receipt);
        FiscalCoreService.Document terminal = core.getDocuments().get(core.getDocuments().size() - 1);
        // the core lives on between cases: leave its day closed, as the other case expects
        printer.print(PrintTestSupport.receipt(DocType.SHIFT_CLOSE));

        assertEquals(9, terminal.recType);
        assertTrue(terminal.lines.toString(), terminal.lines.contains("СВЕРКА ИТОГОВ"));
        assertTrue(terminal.lines.contains("ИТОГИ СОВПАЛИ"));
    }
}
