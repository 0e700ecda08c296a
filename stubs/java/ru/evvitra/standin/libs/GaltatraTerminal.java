// Stand-in for a card terminal with the SA connector protocol over TCP (what PosExchange talks to
// through TcpClient). Listens on 127.0.0.1; the card behind it has a balance.
package ru.evvitra.standin.libs;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.galtatra.connector.lib.SAOperation;
import ru.galtatra.connector.lib.SAParam;
import ru.galtatra.connector.utils.Utils;

/**
 * A frame is STX, the payload length (2 bytes, low byte first), the SA packet and a CRC-16 (the
 * connector's Crc16) over the rest; each frame is answered with ACK (CRC good) or NAK. A sale for
 * this terminal id first asks the cashier to confirm (SAO_FORCED_REQUEST with a confirmation dialog
 * "icon^buttons^title^message"); answered OK it is approved within the card balance (SAF_TRX_STATUS
 * 1 with RRN, slip number and receipt), otherwise declined (status 0 with the reason in
 * SAF_ADD_RESPONSE_DATA). A void or return names the sale's RRN and, confirmed the same way, gives
 * back at most what is left of that sale to the card. A settlement closes the day: its receipt
 * totals the sales and returns since the last one. A request for another terminal id is refused at
 * once.
 */
public class GaltatraTerminal implements Closeable {
    private static final byte STX = 0x02;
    private static final byte ACK = 0x06;
    private static final byte NAK = 0x15;
    private static final byte EOT = 0x04;

    private final ServerSocket server;
    private final String terminalId;
    private long balance;
    private long nextRrn = 700000000001L;
    private int slipNumber = 1;
    /** What each approved sale's RRN may still give back. */
    private final Map<String, Long> refundableByRrn = new HashMap<>();
    private int salesCount;
    private long salesTotal;
    private int returnsCount;
    private long returnsTotal;

    public GaltatraTerminal(String terminalId, long balanceMinorUnits) throws IOException {
        this.terminalId = terminalId;
        this.balance = balanceMinorUnits;
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "sa-terminal");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                serve(s.getInputStream(), s.getOutputStream());
            } catch (IOException ignored) {
                // connection ended
            }
        }
    }

    private void serve(InputStream in, OutputStream out) throws IOException {
        SAParam request = receive(in, out);
        if (request == null) return;
        SAParam reply = new SAParam();
        reply.putString(SAParam.ID.SAF_TERMINAL_ID, terminalId);
        reply.putString(SAParam.ID.SAF_OPER_ID, request.getString(SAParam.ID.SAF_OPER_ID));
        long amount = request.isEmpty(SAParam.ID.SAF_TRX_AMOUNT) ? 0 : Long.parseLong(request.getString(SAParam.ID.SAF_TRX_AMOUNT));

        if (!terminalId.equals(request.getString(SAParam.ID.SAF_TERMINAL_ID))) {
            decline(reply, "Неверный номер терминала");
        } else if (is(request, SAOperation.SAO_SALE)) {
            if (!confirmed("Списать " + money(amount) + " руб.?", in, out)) {
                decline(reply, "Отменено кассиром");
            } else if (amount <= 0 || amount > balance) {
                decline(reply, "Недостаточно средств");
            } else {
                balance -= amount;
                refundableByRrn.put(approve(reply, amount, "ОПЛАТА"), amount);
                salesCount++;
                salesTotal += amount;
            }
        } else if (is(request, SAOperation.SAO_VOID) || is(request, SAOperation.SAO_RETURN)) {
            Long refundable = refundableByRrn.get(request.getString(SAParam.ID.SAF_RRN));
            if (!confirmed("Вернуть " + money(amount) + " руб.?", in, out)) {
                decline(reply, "Отменено кассиром");
            } else if (refundable == null) {
                decline(reply, "Операция не найдена");
            } else if (amount <= 0 || amount > refundable) {
                decline(reply, "Сумма больше оплаты");
            } else {
                balance += amount;
                refundableByRrn.put(request.getString(SAParam.ID.SAF_RRN), refundable - amount);
                approve(reply, amount, is(request, SAOperation.SAO_VOID) ? "ОТМЕНА" : "ВОЗВРАТ");
                returnsCount++;
                returnsTotal += amount;
            }
        } else if (is(request, SAOperation.SAO_SETTLEMENT)) {
            reply.putInteger(SAParam.ID.SAF_TRX_STATUS, 1);
            reply.putInteger(SAParam.ID.SAF_SETT_CRED_VOID_CNT, slipNumber++);
            reply.putString(SAParam.ID.SAF_RECEIPT_DATA, "ИТОГИ ДНЯ\nОПЛАТА: " + salesCount + " на " + money(salesTotal)
                    + " руб.\nВОЗВРАТ: " + returnsCount + " на " + money(returnsTotal)
                    + " руб.\nИТОГО: " + money(salesTotal - returnsTotal) + " руб.");
            salesCount = 0;
            salesTotal = 0;
            returnsCount = 0;
            returnsTotal = 0;
        } else {
            decline(reply, "Операция не поддерживается");
        }
        send(reply, in, out);
        // The connector closes with ACKs and EOT.
        int b;
        while ((b = in.read()) != -1 && b != EOT) {
            // skip
        }
    }

    private static boolean is(SAParam request, SAOperation operation) {
        return Integer.valueOf(operation.getValue()).equals(request.getInteger(SAParam.ID.SAF_OPER_ID));
    }

    /** Shows the cashier the question in a confirmation dialog; true when answered OK. */
    private boolean confirmed(String question, InputStream in, OutputStream out) throws IOException {
        SAParam dialog = new SAParam();
        dialog.putInteger(SAParam.ID.SAF_OPER_ID, SAOperation.SAO_FORCED_REQUEST.getValue());
        dialog.putString(SAParam.ID.SAF_TERMINAL_ID, terminalId);
        dialog.putString(SAParam.ID.SAF_CMD_MODE1, "2");
        dialog.putString(SAParam.ID.SAF_CARD_TIMEOUT, "30");
        dialog.putString(SAParam.ID.SAF_FORCED_REQUEST, "2^5^Подтверждение^" + question);
        send(dialog, in, out);
        SAParam answer = receive(in, out);
        return answer != null && "1".equals(answer.getString(SAParam.ID.SAF_FORCED_REQUEST));
    }

    /** Approves the operation with a new RRN, slip number and receipt; returns the RRN. */
    private String approve(SAParam reply, long amount, String title) {
        String rrn = String.format(Locale.ROOT, "%012d", nextRrn++);
        reply.putInteger(SAParam.ID.SAF_TRX_STATUS, 1);
        reply.putString(SAParam.ID.SAF_RRN, rrn);
        reply.putString(SAParam.ID.SAF_TRX_AMOUNT, String.valueOf(amount));
        reply.putInteger(SAParam.ID.SAF_SETT_CRED_VOID_CNT, slipNumber++);
        reply.putString(SAParam.ID.SAF_RECEIPT_DATA, title + "\n" + money(amount) + " руб.\nRRN " + rrn);
        return rrn;
    }

    private static void decline(SAParam reply, String reason) {
        reply.putInteger(SAParam.ID.SAF_TRX_STATUS, 0);
        reply.putString(SAParam.ID.SAF_ADD_RESPONSE_DATA, reason);
    }

    /** Next frame, ACKed when its CRC is right; null when the connection ends first. */
    private SAParam receive(InputStream in, OutputStream out) throws IOException {
        while (true) {
            int b = in.read();
            if (b == -1) return null;
            if (b != STX) continue;
            int lo = in.read();
            int hi = in.read();
            int length = lo | (hi << 8);
            byte[] frame = new byte[length + 5];
            frame[0] = STX;
            frame[1] = (byte) lo;
            frame[2] = (byte) hi;
            int read = 3;
            while (read < frame.length) {
                int n = in.read(frame, read, frame.length - read);
                if (n < 0) return null;
                read += n;
            }
            byte[] check = Arrays.copyOf(frame, frame.length);
            Utils.Crc16(check, 0, length + 3, length + 3);
            if (check[length + 3] != frame[length + 3] || check[length + 4] != frame[length + 4]) {
                out.write(NAK);
                continue;
            }
            out.write(ACK);
            out.flush();
            SAParam packet = new SAParam();
            packet.init(frame, 3, length);
            return packet;
        }
    }

    /** Sends a frame and waits for the connector's ACK. */
    private void send(SAParam packet, InputStream in, OutputStream out) throws IOException {
        int size = packet.getSize();
        byte[] frame = new byte[size + 5];
        frame[0] = STX;
        frame[1] = (byte) (size & 0xFF);
        frame[2] = (byte) ((size >> 8) & 0xFF);
        packet.getBytes(frame, 3);
        Utils.Crc16(frame, 0, size + 3, size + 3);
        out.write(frame);
        out.flush();
        int b;
        do {
            b = in.read();
        } while (b != -1 && b != ACK);
    }

    private static String money(long minor) {
        return String.format(Locale.ROOT, "%d.%02d", minor / 100, minor % 100);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
