// Stand-in for a card payment terminal that speaks the TTK2 protocol over TCP (what
// SberTerminalTcpPaymentSystem talks to). Listens on 127.0.0.1; the card behind it has a balance.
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
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Frames are a two-byte big-endian length, the header 96F2 (97F2 in answers) and BER-TLVs.
 * Requests by message id: PUR purchase, REF refund by RRN, VOI void by ERN, JRN journal lookup by
 * ERN, SRV with subfunction 2 closes the day. A purchase above the card balance is declined; a
 * refund of an unknown RRN answers error code NF.
 */
public class TtkTerminal implements Closeable {
    private static final Charset CP866 = Charset.forName("IBM866");
    private static final int REQ = 0x96F2;
    private static final int RES = 0x97F2;

    private static class Txn {
        final String id;
        final long amount;
        final String rrn;
        final boolean approved;

        Txn(String id, long amount, String rrn, boolean approved) {
            this.id = id;
            this.amount = amount;
            this.rrn = rrn;
            this.approved = approved;
        }
    }

    private final ServerSocket server;
    private final Map<String, Txn> journalByErn = new LinkedHashMap<>();
    private long balance;
    private int nextRrn = 100001;

    /**
     * @param cardBalance funds on the card in kopecks
     */
    public TtkTerminal(long cardBalance) throws IOException {
        this.balance = cardBalance;
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "ttk-terminal");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public synchronized long getBalance() {
        return balance;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "ttk-terminal-conn");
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
                final byte[] body = new byte[in.readUnsignedShort()];
                in.readFully(body);
                if (body.length < 2 || ((body[0] & 0xFF) << 8 | (body[1] & 0xFF)) != REQ) {
                    continue;
                }
                final Map<Integer, byte[]> req = parse(body, 2);
                for (byte[] answer : handle(req)) {
                    out.write(answer);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private synchronized java.util.List<byte[]> handle(Map<Integer, byte[]> req) {
        final java.util.List<byte[]> answers = new java.util.ArrayList<>();
        final String id = text(req.get(0x01));
        final String ern = text(req.get(0x03));
        final long amount = req.containsKey(0x04) ? Long.parseLong(text(req.get(0x04))) : 0;
        switch (id) {
            case "PUR": {
                answers.add(frame(tlv(0x81, "INF"), tlv(0x1F70, "002"), tlv(0x1F71, "Приложите карту")));
                final boolean ok = amount > 0 && amount <= balance;
                Txn txn = new Txn(id, amount, ok ? String.valueOf(nextRrn++) : null, ok);
                journalByErn.put(ern, txn);
                if (ok) {
                    balance -= amount;
                    answers.add(approved(id, txn.rrn, slip("ОПЛАТА", amount, txn.rrn)));
                } else {
                    answers.add(frame(tlv(0x81, id), tlv(0xA1, "N"), tlv(0xA0, "ОТКАЗ: НЕДОСТАТОЧНО СРЕДСТВ")));
                }
                break;
            }
            case "REF": {
                final String rrn = text(req.get(0x18));
                Txn original = null;
                for (Txn t : journalByErn.values()) {
                    if (t.approved && "PUR".equals(t.id) && t.rrn.equals(rrn)) original = t;
                }
                if (original == null || amount <= 0 || amount > original.amount) {
                    answers.add(frame(tlv(0x81, id), tlv(0xA1, "N"), tlv(0x9B, "NF")));
                } else {
                    balance += amount;
                    Txn txn = new Txn(id, amount, String.valueOf(nextRrn++), true);
                    journalByErn.put(ern, txn);
                    answers.add(approved(id, txn.rrn, slip("ВОЗВРАТ", amount, txn.rrn)));
                }
                break;
            }
            case "VOI": {
                final Txn t = journalByErn.get(ern);
                if (t == null || !t.approved) {
                    answers.add(frame(tlv(0x81, id), tlv(0xA1, "N"), tlv(0x9B, "B4")));
                } else {
                    balance += t.amount;
                    journalByErn.put(ern, new Txn(id, t.amount, t.rrn, true));
                    answers.add(approved(id, t.rrn, slip("ОТМЕНА", t.amount, t.rrn)));
                }
                break;
            }
            case "JRN": {
                final Txn t = journalByErn.get(ern);
                if (t == null) {
                    answers.add(frame(tlv(0x81, id), tlv(0xA1, "N"), tlv(0x9B, "B4")));
                } else {
                    answers.add(frame(tlv(0x81, id), tlv(0xA1, t.approved ? "Y" : "N"), tlv(0x98, t.rrn != null ? t.rrn : "")));
                }
                break;
            }
            case "SRV": {
                if (!"2".equals(text(req.get(0x1A)))) {
                    answers.add(frame(tlv(0x81, id), tlv(0xA1, "N"), tlv(0x9B, "UN")));
                    break;
                }
                long sales = 0, refunds = 0;
                for (Txn t : journalByErn.values()) {
                    if (!t.approved) continue;
                    if ("PUR".equals(t.id)) sales += t.amount;
                    else if ("REF".equals(t.id)) refunds += t.amount;
                }
                journalByErn.clear();
                answers.add(approved(id, "", String.format("СВЕРКА ИТОГОВ\nПОКУПКИ: %d.%02d\nВОЗВРАТЫ: %d.%02d\nИТОГИ СОВПАЛИ",
                        sales / 100, sales % 100, refunds / 100, refunds % 100)));
                break;
            }
            default:
                break;
        }
        return answers;
    }

    private static String slip(String title, long amount, String rrn) {
        final String copy = String.format("%s\nСУММА: %d.%02d РУБ\nRRN: %s\nОДОБРЕНО", title, amount / 100, amount % 100, rrn);
        return copy + "~S" + copy;
    }

    private static byte[] approved(String id, String rrn, String receipt) {
        return frame(tlv(0x81, id), tlv(0xA1, "Y"), tlv(0x98, rrn), tlv(0x9C, receipt), tlv(0xA0, "ОДОБРЕНО"));
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, CP866);
    }

    private static byte[] tlv(int tag, String value) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) out.write(tag >> 8);
        out.write(tag);
        final byte[] v = value.getBytes(CP866);
        if (v.length > 0x7F) {
            out.write(0x82);
            out.write(v.length >> 8);
        }
        out.write(v.length);
        out.write(v, 0, v.length);
        return out.toByteArray();
    }

    private static byte[] frame(byte[]... tlvs) {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(RES >> 8);
        body.write(RES);
        for (byte[] t : tlvs) body.write(t, 0, t.length);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(body.size() >> 8);
        out.write(body.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    /**
     * Reads the request TLVs: a tag is one byte, or two when the first has its low five bits set;
     * a length is one byte, or 0x81/0x82 and one or two more.
     */
    private static Map<Integer, byte[]> parse(byte[] b, int pos) {
        final Map<Integer, byte[]> map = new LinkedHashMap<>();
        while (pos < b.length) {
            int tag = b[pos++] & 0xFF;
            if ((tag & 0x1F) == 0x1F) tag = tag << 8 | (b[pos++] & 0xFF);
            int len = b[pos++] & 0xFF;
            if (len == 0x81) len = b[pos++] & 0xFF;
            else if (len == 0x82) len = (b[pos++] & 0xFF) << 8 | (b[pos++] & 0xFF);
            map.put(tag, java.util.Arrays.copyOfRange(b, pos, pos + len));
            pos += len;
        }
        return map;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
