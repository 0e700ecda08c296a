package ru.evvitra.devices.print.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.devices.print.titan.api.TitanPrinter;
import ru.evvitra.standin.print.TitanStandInServer;

/** Titan printer over HTTP (Basic authentication) to the loopback stand-in; the URL is the setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TitanPrinterJobTest {

    @Test
    public void saleReturnReportsAndExpiredShift() throws Exception {
        try (TitanStandInServer server = new TitanStandInServer("service", "751426")) {
            TitanPrinter printer = printer(server);
            try {
                assertEquals("1", printer.print(PrintTestSupport.receipt(DocType.SALE)).fiscalDocumentId);
                assertEquals("2", printer.print(PrintTestSupport.receipt(DocType.RETURN)).fiscalDocumentId);
                assertTrue(server.receipts.get(0).has("F"));
                assertTrue(server.receipts.get(1).has("R"));
                assertEquals(145.0, server.receipts.get(0).getDouble("sum"), 0.001);

                printer.print(PrintTestSupport.receipt(DocType.X_REPORT));
                printer.print(PrintTestSupport.receipt(DocType.SHIFT_CLOSE));
                assertEquals(Arrays.asList("X", "Z"), server.reports);

                server.shiftExpired = true;
                try {
                    printer.print(PrintTestSupport.receipt(DocType.SALE));
                    fail();
                } catch (PrintException e) {
                    assertEquals(PrintExceptionType.ERROR_SHIFT_EXPIRED, e.type);
                }
            } finally {
                printer.close();
            }
        }
    }

    @Test
    public void salePaidPartlyInCashAndPartlyByCardSendsBothPayments() throws Exception {
        try (TitanStandInServer server = new TitanStandInServer("service", "751426")) {
            TitanPrinter printer = printer(server);
            try {
                Receipt sale = PrintTestSupport.receipt(DocType.SALE);
                Payment cash = sale.getPayments().get(0);
                cash.setValue(new BigDecimal("100.00"));
                sale.getPayments().add(cash.toBuilder().paymentType(PaymentType.ELECTRON).value(new BigDecimal("45.00")).build());
                assertEquals("1", printer.print(sale).fiscalDocumentId);
                JSONArray lines = server.receipts.get(0).getJSONArray("F");
                double paid = 0;
                for (int i = 0; i < lines.length(); i++) {
                    if (lines.getJSONObject(i).has("P")) paid += lines.getJSONObject(i).getJSONObject("P").getDouble("sum");
                }
                assertEquals(145.0, paid, 0.001);
            } finally {
                printer.close();
            }
        }
    }

    /** The printer as the app stores it: its settings JSON points at the stand-in. */
    private static TitanPrinter printer(TitanStandInServer server) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        TitanSettings settings = TitanSettings.createTcp(context, server.url(), 0);
        settings.password = "751426";
        String json = gson.toJson(settings);
        return new TitanPrinter(context, PrintTestSupport.device(DeviceDriverInfo.PRINTER_TITAN, json, true),
                gson.fromJson(json, TitanSettings.class), PrintTestSupport.printSettings());
    }
}
