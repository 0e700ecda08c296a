package ru.evvitra.pos.service.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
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
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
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
    private ServerSocket printer;

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        if (printer != null) {
            printer.close();
        }
    }

    /** Bytes the printer at that port receives, collected until the test ends. */
    private ByteArrayOutputStream printerAt(int port) throws Exception {
        printer = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    // Each connection is read on its own thread: a request left open by a poll of an
                    // earlier test's app (its server had this port) holds back none that follow.
                    Socket s = printer.accept();
                    new Thread(() -> {
                        try (InputStream in = s.getInputStream()) {
                            byte[] buf = new byte[4096];
                            for (int n; (n = in.read(buf)) > 0; ) {
                                synchronized (paper) {
                                    paper.write(buf, 0, n);
                                }
                            }
                        } catch (Exception closed) {
                            // The connection ended.
                        }
                    }).start();
                }
            } catch (Exception closed) {
                // The test is over.
            }
        });
        thread.setDaemon(true);
        thread.start();
        return paper;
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
        Device device = new Device();
        device.setId("printer-1");
        device.setName("Чековый принтер");
        device.setType(DeviceType.PRINTER);
        device.setDeviceDriverInfo(DeviceDriverInfo.PRINTER_ESC_POS);
        device.setFiscal(false);
        device.setSettingsJson(c.gson().toJson(settings));
        c.deviceRepository().insert(device).blockingAwait();
        c.printerFactory().close();

        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();
        kassa.putItemToCart(ServiceTests.itemId("101"), BigDecimal.ONE, true, AddToCartParams.empty()).blockingFirst();
        List<PayParams> cash = new ArrayList<>(Collections.singletonList(
                new PayParams(PaymentType.CASH, new BigDecimal("180"), new BigDecimal("200"))));
        kassa.startProcessing(DocType.SALE, cash).blockingFirst();

        ServiceTests.waitUntil("print failure", () -> c.printService().getLastPrintException() != null);
        assertEquals(ReceiptState.PRINTING, onlyReceipt(c).getState());
        assertTrue(kassa.getCurrentCart().positionsMap.isEmpty());

        ByteArrayOutputStream paper = printerAt(port);
        ServiceTests.waitUntil("printed", () -> onlyReceipt(c).getState() != ReceiptState.PRINTING);
        Receipt receipt = onlyReceipt(c);
        assertTrue(receipt.getState() == ReceiptState.SENDING || receipt.getState() == ReceiptState.SUCCESS);
        assertEquals(1, receipt.getPayments().size());
        String printed;
        synchronized (paper) {
            printed = new String(paper.toByteArray(), Charset.forName("IBM866"));
        }
        assertTrue(printed, printed.contains("Латте"));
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
        Device device = new Device();
        device.setId("atol-1");
        device.setName("АТОЛ");
        device.setType(DeviceType.PRINTER);
        device.setDeviceDriverInfo(DeviceDriverInfo.PRINTER_ATOL);
        device.setFiscal(true);
        device.setSettingsJson(settings);
        c.deviceRepository().insert(device).blockingAwait();
        c.printerFactory().close();

        KassaService kassa = c.kassaService();
        kassa.setDocType(DocType.SALE).blockingAwait();
        kassa.putItemToCart(ServiceTests.itemId("101"), BigDecimal.ONE, true, AddToCartParams.empty()).blockingFirst();
        kassa.startProcessing(DocType.SALE, new ArrayList<>(Collections.singletonList(
                new PayParams(PaymentType.CASH, new BigDecimal("180"), new BigDecimal("200"))))).blockingFirst();

        ServiceTests.waitUntil("printed", () -> onlyReceipt(c).getState() != ReceiptState.PRINTING);
        List<String> printed = register.printed.subList(documentsBefore, register.printed.size());
        assertTrue(printed.toString(), printed.stream().anyMatch(p -> p.contains("Латте")));
    }
}
