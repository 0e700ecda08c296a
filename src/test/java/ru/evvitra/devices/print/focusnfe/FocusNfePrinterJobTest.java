package ru.evvitra.devices.print.focusnfe;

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

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.devices.print.base.QrCodePosition;
import ru.evvitra.devices.print.focusnfe.api.FocusNfePrinter;
import ru.evvitra.standin.print.FocusNfeStandInServer;

/** Focus NFe (NFC-e) over HTTP to the loopback stand-in; the API URL is the setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FocusNfePrinterJobTest {
    private static final String TOKEN = "hmlg-token";

    private Receipt brazilian(DocType type) {
        Receipt receipt = PrintTestSupport.receipt(type);
        receipt.getAdditionalInfo().setOrganizationCountryAdditional(
                "{\"cnpj\":\"07504505000132\",\"tokenHomologation\":\"" + TOKEN + "\",\"localDestino\":\"1\",\"regimeTributarioEmitente\":\"1\"}");
        for (ReceiptPosition p : receipt.getPositions()) {
            p.setCountryAdditional("{\"codigoNcm\":\"19059090\",\"icmsOrigem\":\"0\",\"icmsSituacaoTributaria\":\"102\","
                    + "\"pisSituacaoTributaria\":\"07\",\"cofinsSituacaoTributaria\":\"07\"}");
        }
        return receipt;
    }

    @Test
    public void saleThenCancelAndTheServiceErrors() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        try (FocusNfeStandInServer server = new FocusNfeStandInServer(TOKEN)) {
            FocusNfeSettings settings = FocusNfeSettings.createDefault(context);
            settings.apiUrl = server.url();
            String json = gson.toJson(settings);
            FocusNfePrinter printer = new FocusNfePrinter(context, PrintTestSupport.device(DeviceDriverInfo.PRINTER_FOCUS_NFE, json, true),
                    gson.fromJson(json, FocusNfeSettings.class), PrintTestSupport.printSettings());
            try {
                Receipt sale = brazilian(DocType.SALE);
                PrintResult result = printer.print(sale);
                assertEquals(44, result.fiscalDocumentId.length());
                assertEquals("autorizado", server.notes.get(sale.getId()).getString("status"));
                assertEquals(2, server.notes.get(sale.getId()).getJSONObject("requisicao_nota_fiscal").getJSONArray("items").length());
                assertEquals("01", server.notes.get(sale.getId()).getJSONObject("requisicao_nota_fiscal")
                        .getJSONArray("formas_pagamento").getJSONObject(0).getString("forma_pagamento"));
                assertTrue(result.printableForm.stream().anyMatch(l -> l instanceof QrCodePosition));

                Receipt cancel = brazilian(DocType.RETURN);
                cancel.setRelationReceiptId(sale.getId());
                cancel.setFiscalDocumentId(result.fiscalDocumentId);
                printer.print(cancel);
                assertEquals("cancelado", server.notes.get(sale.getId()).getString("status"));

                // the cancelled note is no longer authorized
                try {
                    printer.print(cancel);
                    fail();
                } catch (PrintException e) {
                    assertEquals(PrintExceptionType.ETC, e.type);
                }
                Receipt unknown = brazilian(DocType.RETURN);
                unknown.setRelationReceiptId("no-such-ref");
                unknown.setFiscalDocumentId("1");
                try {
                    printer.print(unknown);
                    fail();
                } catch (PrintException e) {
                    assertTrue(e.getMessage(), e.getMessage().startsWith("nao_encontrado:"));
                }
            } finally {
                printer.close();
            }
        }
    }
}
