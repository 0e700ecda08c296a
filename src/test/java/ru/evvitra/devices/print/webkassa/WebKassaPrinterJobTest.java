package ru.evvitra.devices.print.webkassa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.devices.print.base.QrCodePosition;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.webkassa.api.WebKassaPrinter;
import ru.evvitra.standin.print.WebKassaStandInServer;

/** WebKassa over HTTP to the loopback stand-in; the API URL is the setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebKassaPrinterJobTest {

    @Test
    public void saleReturnReportsAndExpiredShift() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        try (WebKassaStandInServer server = new WebKassaStandInServer("cashier@shop", "secret")) {
            WebKassaSettings settings = WebKassaSettings.createDefault(context);
            settings.apiUrl = server.url() + "/api";
            settings.login = "cashier@shop";
            settings.password = "secret";
            settings.kassaId = "SWK00032485";
            String json = gson.toJson(settings);
            WebKassaPrinter printer = new WebKassaPrinter(context,
                    PrintTestSupport.device(DeviceDriverInfo.PRINTER_WEB_KASSA, json, true),
                    gson.fromJson(json, WebKassaSettings.class), PrintTestSupport.printSettings(), new OkHttpClient());
            try {
                Receipt sale = PrintTestSupport.receipt(DocType.SALE);
                PrintResult result = printer.print(sale);
                assertEquals("100001", result.fiscalDocumentId);
                assertEquals(2, server.checks.get(sale.getId()).getJSONArray("Positions").length());
                assertEquals("ПРОДАЖА", ((TextPosition) result.printableForm.get(0)).text);
                assertTrue(result.printableForm.get(result.printableForm.size() - 1) instanceof QrCodePosition);

                Receipt ret = PrintTestSupport.receipt(DocType.RETURN);
                printer.print(ret);
                assertEquals(3, server.checks.get(ret.getId()).getInt("OperationType"));

                printer.print(PrintTestSupport.receipt(DocType.X_REPORT));
                printer.print(PrintTestSupport.receipt(DocType.SHIFT_CLOSE));
                assertEquals(2, server.reports);
                assertEquals(2, server.shiftNumber);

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
}
