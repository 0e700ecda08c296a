package ru.evvitra.devices.print.atol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import ru.atol.drivers10.fptr.Fptr;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.print.PrintRemoteCommandCallback;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintTestSupport;

/** ATOL fiscal register through the driver SDK stand-in, with the TCP settings the app stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AtolPrinterJobTest {
    private AtolPrinter printer;

    @After
    public void tearDown() {
        if (printer != null) printer.close();
    }

    @Test
    public void saleXReportCloseShiftAndRemoteJsonCommand() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String settings = AtolPrinter.updateTcpSettings(AtolPrinter.getDefaultSettings(), "127.0.0.1", 15555);
        printer = new AtolPrinter(context, PrintTestSupport.device(DeviceDriverInfo.PRINTER_ATOL, settings, true),
                PrintTestSupport.printSettings());
        Fptr.Device register = Fptr.getDevice(settings);
        int documentsBefore = register.lastDocumentNumber;

        PrintResult sale = printer.print(PrintTestSupport.receipt(DocType.SALE));
        // the shift is opened by the register, then the receipt gets the next number
        assertEquals(String.valueOf(documentsBefore + 2), sale.fiscalDocumentId);
        assertEquals(145.0, register.cash, 0.001);
        assertEquals("32", String.valueOf(register.settings.get(23)));
        printer.print(PrintTestSupport.receipt(DocType.X_REPORT));
        PrintResult close = printer.print(PrintTestSupport.receipt(DocType.SHIFT_CLOSE));
        assertEquals("", close.fnWarningsText);
        assertEquals(0, register.shiftState);
        List<String> paper = register.printed;
        assertTrue(paper.get(paper.size() - 1).startsWith("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ"));
        assertTrue(paper.stream().anyMatch(p -> p.startsWith("X-ОТЧЁТ")));
        assertTrue(paper.stream().anyMatch(p -> p.contains("Чай чёрный")));

        final String[] reply = new String[1];
        final PrintException[] error = new PrintException[1];
        PrintRemoteCommandCallback callback = new PrintRemoteCommandCallback() {
            @Override
            public void onSuccess(String commandId, String result) {
                reply[0] = result;
            }

            @Override
            public void onError(String commandId, PrintException e) {
                error[0] = e;
            }
        };
        printer.processRemoteCommand("c1", "json", "{\"type\":\"getShiftStatus\"}", callback);
        assertNull(error[0]);
        assertEquals("closed", new JSONObject(reply[0]).getJSONObject("shiftStatus").getString("state"));
        printer.processRemoteCommand("c2", "json", "{\"type\":\"noSuchTask\"}", callback);
        assertTrue(error[0].getMessage().contains("noSuchTask"));
    }
}
