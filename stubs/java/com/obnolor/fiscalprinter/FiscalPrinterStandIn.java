// Stand-in for the fiscal printer device that the JavaPOS library (com.obnolor.fiscalprinter)
// drives, which is not here: a TCP server on loopback that speaks the library's line protocol
// and keeps the register's state (shift, receipt in progress, cash, printed documents).
package com.obnolor.fiscalprinter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jpos.FiscalPrinterConst;
import jpos.JposConst;

public class FiscalPrinterStandIn implements AutoCloseable {

    /** A printed document. */
    public static class Document {
        public int number;
        /** "receipt", "correction", "openShift", "closeShift", "xReport" or "text". */
        public String kind;
        public int receiptType;
        public final List<String> lines = new ArrayList<>();
        public final Map<Integer, String> tags = new HashMap<>();
        public long total;
        public long paid;
        public long cashPaid;
        public boolean fiscal;
    }

    private static final long SHIFT_LENGTH_MS = 24L * 3600 * 1000;

    private final ServerSocket server;
    private final Thread acceptThread;
    private final List<Socket> clients = new ArrayList<>();

    private boolean autoOpenShift;
    private boolean forceOpenShiftOnZReport;
    private int shiftState;
    private long shiftOpenedAt;
    private int shiftNumber;
    private int documentNumber;
    private long cash;
    private final Map<Integer, String> pendingTags = new HashMap<>();
    private Document receipt;
    private boolean totalStarted;
    private Document text;
    private final List<Document> documents = new ArrayList<>();

    /** Listens on 127.0.0.1; port 0 picks a free one (see getPort()). */
    public FiscalPrinterStandIn(int port) throws IOException {
        server = new ServerSocket(port, 10, InetAddress.getLoopbackAddress());
        acceptThread = new Thread(this::acceptLoop, "fiscal-printer-stand-in");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public synchronized List<Document> getDocuments() {
        return new ArrayList<>(documents);
    }

    public synchronized long getCash() {
        return cash;
    }

    /** Moves the shift start back, as if the shift had been open that long. */
    public synchronized void ageShift(long millis) {
        shiftOpenedAt -= millis;
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (clients) {
            for (Socket s : clients) {
                s.close();
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                synchronized (clients) {
                    clients.add(socket);
                }
                Thread t = new Thread(() -> serve(socket), "fiscal-printer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.split(" ", -1);
                for (int i = 1; i < parts.length; i++) {
                    parts[i] = FiscalPrinterService.decode(parts[i]);
                }
                String reply;
                try {
                    reply = "OK" + handle(parts);
                } catch (DeviceError e) {
                    reply = "ERR " + JposConst.JPOS_E_EXTENDED + " " + e.code + " " + FiscalPrinterService.encode(e.getMessage());
                }
                out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private static class DeviceError extends Exception {
        final int code;

        DeviceError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private int shiftStateNow() {
        if (shiftState == 1 && System.currentTimeMillis() - shiftOpenedAt > SHIFT_LENGTH_MS) {
            return 2;
        }
        return shiftState;
    }

    private Document store(String kind, boolean fiscal) {
        Document d = new Document();
        d.kind = kind;
        d.fiscal = fiscal;
        if (fiscal) {
            d.tags.putAll(pendingTags);
            pendingTags.clear();
            d.number = ++documentNumber;
        }
        documents.add(d);
        return d;
    }

    private void openShift() {
        shiftState = 1;
        shiftOpenedAt = System.currentTimeMillis();
        shiftNumber++;
        Document d = store("openShift", true);
        d.lines.add("ОТЧЁТ ОБ ОТКРЫТИИ СМЕНЫ " + shiftNumber);
    }

    /** The shift for a fiscal document: open it when allowed, refuse when expired or closed. */
    private void requireShift() throws DeviceError {
        int state = shiftStateNow();
        if (state == 2) {
            throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_DAY_END_REQUIRED, "Смена превысила 24 часа");
        }
        if (state == 0) {
            if (!autoOpenShift) {
                throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Смена закрыта");
            }
            openShift();
        }
    }

    private void requireIdle() throws DeviceError {
        if (receipt != null) {
            throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Открыт чек");
        }
    }

    private static long num(String s) {
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private synchronized String handle(String[] c) throws DeviceError {
        switch (c[0]) {
            case "CONFIG":
                autoOpenShift = "1".equals(c[1]);
                forceOpenShiftOnZReport = "1".equals(c[2]);
                return "";
            case "SHIFT_STATE":
                return " " + shiftStateNow();
            case "RESET":
                receipt = null;
                text = null;
                totalStarted = false;
                return "";
            case "TAG":
                (receipt != null ? receipt.tags : pendingTags).put(Integer.parseInt(c[1]), c[2]);
                return "";
            case "OPEN_SHIFT":
                requireIdle();
                if (shiftState == 1) {
                    throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Смена уже открыта");
                }
                openShift();
                return "";
            case "BEGIN_FISCAL": {
                requireIdle();
                requireShift();
                receipt = new Document();
                receipt.kind = "receipt";
                receipt.fiscal = true;
                receipt.receiptType = Integer.parseInt(c[1]);
                receipt.tags.putAll(pendingTags);
                pendingTags.clear();
                totalStarted = false;
                return "";
            }
            case "ITEM": {
                if (receipt == null || totalStarted) {
                    throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Чек не открыт");
                }
                long price = num(c[2]);
                long quantity = num(c[3]);
                long unitPrice = num(c[5]);
                if (price < 0 || quantity <= 0) {
                    throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_BAD_ITEM_AMOUNT, "Неверная сумма позиции");
                }
                receipt.total += price;
                receipt.lines.add(String.format("%s %s x %s = %s", c[1], quantity / 1000000.0, unitPrice / 100.0, price / 100.0));
                return "";
            }
            case "CASH": {
                if (receipt == null || (receipt.receiptType != FiscalPrinterConst.FPTR_RT_CASH_IN
                        && receipt.receiptType != FiscalPrinterConst.FPTR_RT_CASH_OUT)) {
                    throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Чек не внесения и не выплаты");
                }
                receipt.total += num(c[1]);
                return "";
            }
            case "MESSAGE":
                if (receipt != null) {
                    receipt.lines.add(c[1]);
                }
                return "";
            case "TOTAL": {
                if (receipt == null) {
                    throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Чек не открыт");
                }
                totalStarted = true;
                long payment = num(c[2]);
                receipt.paid += payment;
                if ("0".equals(c[3])) {
                    receipt.cashPaid += payment;
                }
                receipt.lines.add("ОПЛАТА " + c[3] + " " + payment / 100.0);
                return "";
            }
            case "VOID":
                receipt = null;
                totalStarted = false;
                return "";
            case "END_FISCAL": {
                if (receipt == null) {
                    throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Чек не открыт");
                }
                Document r = receipt;
                if (r.paid < r.total) {
                    throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_FISCAL_TOTALS_ERROR, "Сумма оплаты меньше итога чека");
                }
                long change = r.paid - r.total;
                long cashPart = Math.max(0, r.cashPaid - change);
                switch (r.receiptType) {
                    case FiscalPrinterConst.FPTR_RT_CASH_OUT:
                        cashPart = r.total;
                        // fall through
                    case FiscalPrinterConst.FPTR_RT_REFUND:
                        if (cashPart > cash) {
                            throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_NEGATIVE_TOTAL, "Не хватает наличности в кассе");
                        }
                        cash -= cashPart;
                        break;
                    case FiscalPrinterConst.FPTR_RT_CASH_IN:
                        cash += r.total;
                        break;
                    default:
                        cash += cashPart;
                }
                r.number = ++documentNumber;
                documents.add(r);
                receipt = null;
                totalStarted = false;
                return " " + r.number;
            }
            case "CORRECTION": {
                requireIdle();
                requireShift();
                Document d = store("correction", true);
                d.receiptType = Integer.parseInt(c[1]);
                long cashSum = num(c[2]);
                d.total = cashSum + num(c[3]);
                d.paid = d.total;
                d.cashPaid = cashSum;
                boolean income = d.receiptType == FiscalPrinterConst.FPTR_RT_SALES || d.receiptType == FiscalPrinterConst.FPTR_RT_CASH_IN;
                cash += income ? cashSum : -cashSum;
                d.lines.add("ЧЕК КОРРЕКЦИИ " + c[4]);
                return " " + d.number;
            }
            case "X_REPORT": {
                requireIdle();
                Document d = store("xReport", false);
                d.lines.add("X-ОТЧЁТ, СМЕНА " + shiftNumber + ", НАЛИЧНЫХ " + cash / 100.0);
                return "";
            }
            case "Z_REPORT": {
                requireIdle();
                if (shiftState == 0) {
                    if (!forceOpenShiftOnZReport) {
                        throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Смена закрыта");
                    }
                    openShift();
                }
                Document d = store("closeShift", true);
                d.lines.add("ОТЧЁТ О ЗАКРЫТИИ СМЕНЫ " + shiftNumber + ", НАЛИЧНЫХ " + cash / 100.0);
                shiftState = 0;
                return " " + d.number;
            }
            case "BEGIN_TEXT":
                requireIdle();
                text = store("text", false);
                return "";
            case "TEXT":
                if (text == null) {
                    text = store("text", false);
                }
                text.lines.add(c[1]);
                return "";
            case "END_TEXT":
                text = null;
                return "";
            case "CUT":
                if (!documents.isEmpty()) {
                    documents.get(documents.size() - 1).lines.add("[cut]");
                }
                text = null;
                return "";
            default:
                throw new DeviceError(FiscalPrinterConst.JPOS_EFPTR_WRONG_STATE, "Неизвестная команда " + c[0]);
        }
    }
}
