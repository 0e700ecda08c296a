package ru.evvitra.pos.service.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.atol.drivers10.fptr.Fptr;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.print.PrintTestSupport;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import standin.backend.BackendServer;

/** A receipt taken through payment, the print queue and saving, with a network printer. */
@RunWith(RobolectricTestRunner.class)
public class AppCheckProcessorTest {

    private BackendServer server;
    private PrintTestSupport.ByteSink printer;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        if (printer != null) {
            printer.close();
        }
    }

    /** Stores the printer, then sells a latte (180) paid with 200 in cash. */
    private static KassaService sellLatteForCash(ApplicationComponent c, Device printer) {
        c.deviceRepository().insert(printer).blockingAwait();
        c.printerFactory().close();
        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();
        kassa.putItemToCart(ServiceTests.itemId("101"), BigDecimal.ONE, true, AddToCartParams.empty()).blockingFirst();
        kassa.startProcessing(DocType.SALE, new ArrayList<>(Collections.singletonList(
                new PayParams(PaymentType.CASH, new BigDecimal("180"), new BigDecimal("200"))))).blockingFirst();
        return kassa;
    }

    private static Receipt onlyReceipt(ApplicationComponent c) {
        List<Receipt> all = c.receiptRepository().getAll().blockingGet();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * A cash sale waits in the print queue while the printer is off, is printed once it is back,
     * then counts in the shift and is queued for sending.
     */
    @Test
    public void cashSaleIsPrintedWhenThePrinterComesBackAndCountsInTheShift() throws Exception {
        server = ServiceTests.syncedServer();
        ApplicationComponent c = ServiceTests.component();
        c.promoRepository().deleteAll().blockingAwait();

        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        EscPosPrintSettings settings = new EscPosPrintSettings();
        settings.ip = "127.0.0.1";
        settings.port = port;
        KassaService kassa = sellLatteForCash(c, PrintTestSupport.device(DeviceDriverInfo.PRINTER_ESC_POS, c.gson().toJson(settings), false));

        ServiceTests.waitUntil("print failure", () -> c.printService().getLastPrintException() != null);
        assertEquals(ReceiptState.PRINTING, onlyReceipt(c).getState());
        assertTrue(kassa.getCurrentCart().positionsMap.isEmpty());

        printer = new PrintTestSupport.ByteSink(port);
        ServiceTests.waitUntil("printed", () -> onlyReceipt(c).getState() != ReceiptState.PRINTING);
        Receipt receipt = onlyReceipt(c);
        assertTrue(receipt.getState() == ReceiptState.SENDING || receipt.getState() == ReceiptState.SUCCESS);
        assertEquals(1, receipt.getPayments().size());
        byte[] latte = "Латте".getBytes("IBM866");
        ServiceTests.waitUntil("Латте on paper", () -> printer.jobs().stream().anyMatch(job -> PrintTestSupport.contains(job, latte)));
        assertEquals(1, c.shiftStorage().getCheckCount());
        assertEquals(180.0, c.shiftStorage().getMoneyInCashbox(), 0.001);
    }

    /** A cash sale with an ATOL register stored is printed by the register as a fiscal receipt. */
    @Test
    public void cashSaleIsPrintedByTheAtolRegister() throws Exception {
        server = ServiceTests.syncedServer();
        ApplicationComponent c = ServiceTests.component();
        c.promoRepository().deleteAll().blockingAwait();

        String settings = AtolPrinter.updateTcpSettings(AtolPrinter.getDefaultSettings(), "127.0.0.1", 15600);
        Fptr.Device register = Fptr.getDevice(settings);
        int documentsBefore = register.printed.size();
        sellLatteForCash(c, PrintTestSupport.device(DeviceDriverInfo.PRINTER_ATOL, settings, true));

        ServiceTests.waitUntil("printed", () -> onlyReceipt(c).getState() != ReceiptState.PRINTING);
        List<String> printed = register.printed.subList(documentsBefore, register.printed.size());
        assertTrue(printed.toString(), printed.stream().anyMatch(p -> p.contains("Латте")));
    }
}
