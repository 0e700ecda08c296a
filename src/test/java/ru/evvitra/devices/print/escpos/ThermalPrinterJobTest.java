package ru.evvitra.devices.print.escpos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.evvitra.devices.print.PrintTestSupport.contains;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;

/** ESC/POS thermal printer over TCP, set up as AppPrinterFactory does from the stored JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru", application = android.app.Application.class)
public class ThermalPrinterJobTest {

    @Test
    public void saleXReportAndTextArriveAsEscPosInTheConfiguredCodePage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        try (PrintTestSupport.ByteSink printer = new PrintTestSupport.ByteSink()) {
            String json = gson.toJson(EscPosPrintSettings.createTcp(context, "127.0.0.1", printer.port()));
            Device device = PrintTestSupport.device(DeviceDriverInfo.PRINTER_ESC_POS, json, false);
            ThermalPrinter thermal = new ThermalPrinter(context, device,
                    gson.fromJson(device.getSettingsJson(), EscPosPrintSettings.class), PrintTestSupport.printSettings());

            thermal.print(PrintTestSupport.receipt(DocType.SALE));
            thermal.print(PrintTestSupport.receipt(DocType.X_REPORT));
            List<PrinterLine> text = Arrays.asList(TextPosition.create("Заказ готов", TextAlignment.center, true));
            thermal.printAfterPrevPrint(text, PrintTestSupport.receipt(DocType.REQUEST));

            List<byte[]> jobs = printer.jobs(3);
            assertEquals(3, jobs.size());
            Charset cp866 = Charset.forName("IBM866");
            byte[] sale = jobs.get(0);
            // reset, then code table 7 (CP866) for a Russian locale
            assertArrayEquals(new byte[]{0x1B, 0x40, 0x1B, 0x74, 7}, Arrays.copyOf(sale, 5));
            assertTrue(contains(sale, "Чай чёрный".getBytes(cp866)));
            assertTrue(contains(sale, "145,00".getBytes(cp866)) || contains(sale, "145.00".getBytes(cp866)));
            assertTrue("cut", contains(sale, new byte[]{0x1D, 0x56, 0x01}));
            assertTrue("cash drawer for a cash sale", contains(sale, new byte[]{0x1B, 0x70, 0x00, 0x3C, (byte) 0xFF}));

            byte[] xReport = jobs.get(1);
            assertTrue(contains(xReport, "X-отчёт".getBytes(cp866)));
            assertTrue("no drawer for a report", !contains(xReport, new byte[]{0x1B, 0x70}));

            byte[] textJob = jobs.get(2);
            // centred, double width
            assertTrue(contains(textJob, new byte[]{0x1B, 0x61, 1}));
            assertTrue(contains(textJob, new byte[]{0x1D, 0x21, 0x10}));
            assertTrue(contains(textJob, "Заказ готов".getBytes(cp866)));
        }
    }
}
