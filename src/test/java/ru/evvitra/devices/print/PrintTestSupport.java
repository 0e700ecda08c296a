package ru.evvitra.devices.print;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.evvitra.core.data.bo.AdditionalInfo;
import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.PaymentState;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.ReceiptState;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.SlipsCountType;
import ru.evvitra.core.data.bo.enums.TaxMode;

/** Receipts, devices and a loopback byte sink shared by the printer job tests. */
public final class PrintTestSupport {
    private PrintTestSupport() {
    }

    public static PrintSettings printSettings() {
        return new PrintSettings(32, 2, SlipsCountType.none, 0, true);
    }

    public static Device device(DeviceDriverInfo driver, String settingsJson, boolean fiscal) {
        Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setType(DeviceType.PRINTER);
        device.setDeviceDriverInfo(driver);
        device.setFiscal(fiscal);
        device.setSettingsJson(settingsJson);
        return device;
    }

    static ReceiptPosition position(String name, String quantity, String price, String productId) {
        BigDecimal qty = new BigDecimal(quantity);
        BigDecimal unit = new BigDecimal(price);
        BigDecimal sum = unit.multiply(qty).setScale(2, BigDecimal.ROUND_HALF_UP);
        TaxNumberType vat = TaxNumberType.builder().id("20").name("НДС 20%").taxValue(20.0).isTaxIncluded(true).build();
        return ReceiptPosition.builder()
                .uuid(UUID.randomUUID().toString())
                .productUuid(UUID.randomUUID().toString())
                .productId(productId)
                .name(name)
                .uomName("шт")
                .quantity(qty)
                .productPrice(unit)
                .productPriceWithoutDiscounts(unit)
                .positionPriceWithoutDiscounts(sum)
                .positionTotalWithoutRound(sum)
                .positionPrice(sum)
                .positionTax(sum.multiply(new BigDecimal(20)).divide(new BigDecimal(120), 2, BigDecimal.ROUND_HALF_UP))
                .taxType(vat)
                .taxMode(TaxMode.COMMON)
                .productType(NomenclativeType.resell)
                .markingType(MarkingType.NONE)
                .packingType(PackingType.PIECE)
                .documentType(DocType.SALE)
                .build();
    }

    /** Two positions (2 x 50.00 and 1.5 x 30.00 = 145.00) paid with 200.00 cash, change 55.00. */
    public static Receipt receipt(DocType type) {
        List<ReceiptPosition> positions = new ArrayList<>();
        positions.add(position("Чай чёрный", "2", "50.00", "101"));
        positions.add(position("Булочка", "1.5", "30.00", "102"));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        for (ReceiptPosition p : positions) {
            p.setDocumentType(type);
            total = total.add(p.getPositionPrice());
            tax = tax.add(p.getPositionTax());
        }
        Payment cash = Payment.builder()
                .uuid(UUID.randomUUID().toString())
                .paymentType(PaymentType.CASH)
                .paymentTypeName("Наличные")
                .value(total)
                .money(new BigDecimal("200.00"))
                .change(new BigDecimal("200.00").subtract(total))
                .state(PaymentState.SUCCESS)
                .build();
        return Receipt.builder()
                .id(UUID.randomUUID().toString())
                .number("17")
                .intNum(17)
                .date(new Date())
                .timezone(3)
                .documentType(type)
                .docTypeTitle(type == DocType.X_REPORT ? "X-отчёт" : type == DocType.RETURN ? "Возврат" : "Продажа")
                .state(ReceiptState.PRINTING)
                .organisationName("ООО Ромашка")
                .organisationInn("7707083893")
                .organisationAddress("Москва, ул. Тверская, 1")
                .storeAddress("Москва, ул. Тверская, 1")
                .workmanFIO("Иванова Анна")
                .workmanInn("")
                .taxMode(TaxMode.COMMON)
                .currencyCode("RUB")
                .comment("")
                .shiftNum("1")
                .positions(positions)
                .payments(new ArrayList<>(Collections.singletonList(cash)))
                .totalPrice(total)
                .totalPriceWithoutDiscount(total)
                .totalTax(tax)
                .additionalInfo(new AdditionalInfo())
                .build();
    }

    /** A loopback TCP sink keeping the bytes of each connection, as a network printer takes them. */
    public static class ByteSink implements AutoCloseable {
        private final ServerSocket server;
        private final List<byte[]> jobs = Collections.synchronizedList(new ArrayList<>());

        public ByteSink() throws IOException {
            this(0);
        }

        public ByteSink(int port) throws IOException {
            server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> {
                while (!server.isClosed()) {
                    Socket accepted;
                    try {
                        accepted = server.accept();
                    } catch (IOException e) {
                        return;
                    }
                    // Each connection on its own thread: a poll of an earlier test's app (its server
                    // had this port) may come in and stay open.
                    new Thread(() -> {
                        try (Socket s = accepted; InputStream in = s.getInputStream()) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buf = new byte[4096];
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                            }
                            jobs.add(out.toByteArray());
                        } catch (IOException ignored) {
                            // The sink was closed.
                        }
                    }).start();
                }
            });
            t.setDaemon(true);
            t.start();
        }

        public int port() {
            return server.getLocalPort();
        }

        /** Waits up to 5 s until count jobs arrived. */
        public List<byte[]> jobs(int count) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            while (jobs.size() < count && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            return jobs();
        }

        /** The jobs that arrived so far. */
        public List<byte[]> jobs() {
            return new ArrayList<>(jobs);
        }

        @Override
        public void close() throws IOException {
            server.close();
        }
    }

    public static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
