// Stand-in for a card payment terminal that speaks the UCS EFTPOS protocol over TCP (what
// UcsPaymentSystem talks to). Listens on 127.0.0.1; the card behind it has a balance.
package ru.evvitra.standin.pay;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A frame is a two-character code, a ten-digit terminal id, the data length as two hex digits and
 * the data. Requests: 10 sale, 14 credit, 1A reversal of a sale by its reference number, 20
 * transaction details, 21 finalize day, 30 login. A request for another terminal id is answered
 * with error 06 carrying the right id. A sale answers 50, then 60 with the result, then the slip as
 * print lines (32), the last one flagged '1'; a sale above the card balance gets result 51.
 */
public class UcsTerminal implements Closeable {
    private static final Charset CP1251 = Charset.forName("cp1251");
    private static final byte ESC = 0x1B;

    private final ServerSocket server;
    private final long tid;
    private final Map<String, Long> approvedByRrn = new LinkedHashMap<>();
    private long balance;
    private long nextRrn = 400000000001L;
    private long dayTotal;

    public UcsTerminal(long tid, long cardBalance) throws IOException {
        this.tid = tid;
        this.balance = cardBalance;
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "ucs-terminal");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The card holder tops up (or spends from) the card between two attempts. */
    public synchronized void setCardBalance(long cardBalance) {
        balance = cardBalance;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "ucs-terminal-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            final DataInputStream in = new DataInputStream(socket.getInputStream());
            final OutputStream out = socket.getOutputStream();
            while (true) {
                final byte[] head = new byte[14];
                in.readFully(head);
                final String h = new String(head, CP1251);
                final byte[] data = new byte[Integer.parseInt(h.substring(12, 14), 16)];
                in.readFully(data);
                for (byte[] answer : handle(h.substring(0, 2), Long.parseLong(h.substring(2, 12)), new String(data, CP1251))) {
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }

    private synchronized List<byte[]> handle(String code, long requestTid, String data) {
        final List<byte[]> answers = new ArrayList<>();
        if (requestTid != tid) {
            answers.add(frame("5X", "06НЕВЕРНЫЙ НОМЕР ТЕРМИНАЛА"));
            return answers;
        }
        switch (code) {
            case "30":
                answers.add(frame("31", ""));
                break;
            case "10": {
                final long amount = Long.parseLong(data.substring(0, 12));
                answers.add(frame("50", ""));
                if (amount <= 0 || amount > balance) {
                    answers.add(authorization('1', amount, "000000000000", "51", "НЕДОСТАТОЧНО СРЕДСТВ"));
                    break;
                }
                balance -= amount;
                final String rrn = String.format("%012d", nextRrn++);
                approvedByRrn.put(rrn, amount);
                dayTotal += amount;
                answers.add(authorization('1', amount, rrn, "00", "ОДОБРЕНО"));
                answers.addAll(slip("ОПЛАТА", amount, rrn));
                break;
            }
            case "1A": {
                final String original = data.substring(0, 12);
                final long amount = Long.parseLong(data.substring(12, 24));
                final Long paid = approvedByRrn.get(original);
                if (paid == null || amount > paid) {
                    answers.add(frame("54", ""));
                    break;
                }
                approvedByRrn.remove(original);
                balance += amount;
                dayTotal -= amount;
                answers.add(authorization('4', amount, original, "00", "ОТМЕНА ОДОБРЕНА"));
                answers.addAll(slip("ОТМЕНА", amount, original));
                break;
            }
            case "14": {
                final long amount = Long.parseLong(data.substring(0, 12));
                balance += amount;
                dayTotal -= amount;
                final String rrn = String.format("%012d", nextRrn++);
                answers.add(authorization('3', amount, rrn, "00", "ВОЗВРАТ ОДОБРЕН"));
                answers.addAll(slip("ВОЗВРАТ", amount, rrn));
                break;
            }
            case "20": {
                final String wanted = String.format("%04d", Long.parseLong(data.substring(0, 12)) % 10000);
                String found = null;
                for (String rrn : approvedByRrn.keySet()) {
                    if (rrn.endsWith(wanted)) found = rrn;
                }
                answers.add(found == null ? frame("54", "")
                        : authorization('1', approvedByRrn.get(found), found, "00", "ОДОБРЕНО"));
                break;
            }
            case "21": {
                answers.add(frame("22", ""));
                final long total = dayTotal;
                dayTotal = 0;
                approvedByRrn.clear();
                answers.add(frame("32", "0ИТОГИ ДНЯ\r"));
                answers.add(frame("32", String.format("1ИТОГО: %d.%02d\r", total / 100, total % 100)));
                break;
            }
            default:
                answers.add(frame("5X", "01НЕИЗВЕСТНАЯ КОМАНДА"));
                break;
        }
        return answers;
    }

    /**
     * Result data: operation type, the amount and card fields up to byte 45, the 12-digit reference
     * number, the two-character result, then the screen text between ESC bytes.
     */
    private byte[] authorization(char operationType, long amount, String rrn, String result, String text) {
        final String head = operationType + String.format("%-44s", String.format("%012d 4276********1234 RUB", amount));
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final byte[] fixed = (head + rrn + result).getBytes(CP1251);
        data.write(fixed, 0, fixed.length);
        data.write(ESC);
        final byte[] t = text.getBytes(CP1251);
        data.write(t, 0, t.length);
        data.write(ESC);
        return frame("60", data.toByteArray());
    }

    private List<byte[]> slip(String title, long amount, String rrn) {
        final List<byte[]> lines = new ArrayList<>();
        lines.add(frame("32", "0" + title + "\r"));
        lines.add(frame("32", String.format("0СУММА: %d.%02d\r", amount / 100, amount % 100)));
        lines.add(frame("32", "1RRN: " + rrn + "\r"));
        return lines;
    }

    private byte[] frame(String code, String data) {
        return frame(code, data.getBytes(CP1251));
    }

    private byte[] frame(String code, byte[] data) {
        final byte[] head = (code + String.format("%010d", tid) + String.format("%02X", data.length)).getBytes(CP1251);
        final byte[] out = new byte[head.length + data.length];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(data, 0, out, head.length, data.length);
        return out;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
