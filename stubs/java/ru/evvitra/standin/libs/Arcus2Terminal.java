// Stand-in for an Arcus2 card terminal on Ethernet (what Arcus2ServiceExtended's TCP transport
// serves): it connects to the Arcus2 port on 127.0.0.1 and speaks the protocol as that code frames
// it. The card behind it has a balance.
package ru.evvitra.standin.libs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Frames in both directions are 0x01, a two-byte big-endian length and the data; the 8-byte
 * "eth_ping" goes raw and is echoed. The terminal pings every second while idle (the library drops
 * a client that is silent for five seconds after a ping).
 *
 * <p>A request is "class ESC code ESC currency ESC amount ESC ESC [D + last four PAN digits] ESC".
 * The terminal answers with command frames, each acknowledged by the library ("OK" or, for
 * GETTAGS, the TLV of the transaction): APPINFO for 9/99; for card operations BEGINTR, STATUS,
 * GETTAGS, SETTAGS (amount, RRN, terminal id, authorization code, PAN, time, date, receipt number),
 * STORERC with the host code, PRINT with the slip lines and ENDTR. Purchase (1/1) is approved while
 * the amount is within the balance (code 0), else declined with 51; refund (1/11) needs the RRN of
 * an approved purchase and at most its amount (else 25); close day (2/22) prints the day's totals
 * and starts a new day. Other operations get code 40.
 */
public class Arcus2Terminal implements Closeable {
    private static final Charset CP1251 = Charset.forName("cp1251");
    private static final byte ESC = 0x1B;
    private static final byte[] PING = "eth_ping".getBytes(CP1251);

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private final String terminalId;
    private final String serialNumber;
    private final Map<String, Long> approvedByRrn = new LinkedHashMap<>();
    private long balance;
    private long nextRrn = 500000000001L;
    private int receiptNumber = 1;
    private long dayPurchases;
    private long dayRefunds;
    private volatile boolean busy;
    private volatile boolean closed;

    /** Connects to the Arcus2 port at 127.0.0.1 and starts serving requests. */
    public Arcus2Terminal(int port, String terminalId, String serialNumber, long balanceMinorUnits) throws IOException {
        this.terminalId = terminalId;
        this.serialNumber = serialNumber;
        this.balance = balanceMinorUnits;
        socket = connect(port);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
        Thread reader = new Thread(this::serve, "arcus2-terminal");
        reader.setDaemon(true);
        reader.start();
        Thread pinger = new Thread(this::ping, "arcus2-terminal-ping");
        pinger.setDaemon(true);
        pinger.start();
    }

    /** A terminal keeps trying until the Arcus2 port listens (the service opens it on its own thread). */
    private static Socket connect(int port) throws IOException {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            try {
                return new Socket(InetAddress.getLoopbackAddress(), port);
            } catch (IOException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    throw new IOException(ie);
                }
            }
        }
    }

    private void ping() {
        while (!closed) {
            try {
                synchronized (out) {
                    if (!busy) {
                        out.write(PING);
                        out.flush();
                    }
                }
                Thread.sleep(1000);
            } catch (IOException | InterruptedException e) {
                return;
            }
        }
    }

    /** Next frame from the library, skipping ping echoes. */
    private byte[] readFrame() throws IOException {
        while (true) {
            int first = in.readUnsignedByte();
            if (first == PING[0]) {
                in.readFully(new byte[PING.length - 1]);
                continue;
            }
            if (first != 1) {
                throw new IOException("Bad frame start " + first);
            }
            byte[] data = new byte[in.readUnsignedShort()];
            in.readFully(data);
            return data;
        }
    }

    private void send(byte[] data) throws IOException {
        // One write per frame: the library reads the header and the first data bytes together.
        byte[] frame = new byte[data.length + 3];
        frame[0] = 1;
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) (data.length & 0xFF);
        System.arraycopy(data, 0, frame, 3, data.length);
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    /** Sends a command and returns the library's answer. */
    private byte[] command(String header, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(header.getBytes(CP1251));
        frame.write(payload);
        send(frame.toByteArray());
        return readFrame();
    }

    private byte[] command(String text) throws IOException {
        return command(text, new byte[0]);
    }

    private void serve() {
        try {
            while (!closed) {
                byte[] request = readFrame();
                synchronized (out) {
                    busy = true;
                }
                handle(split(request));
                busy = false;
            }
        } catch (IOException ignored) {
            // connection closed
        }
    }

    private void handle(List<String> fields) throws IOException {
        String operation = fields.get(0) + "/" + fields.get(1);
        if (operation.equals("9/99")) {
            command("APPINFO:FAMILY:NEWWAY" + (char) ESC + "PROTO:OW" + (char) ESC + "VER:1.0" + (char) ESC + "SN:" + serialNumber);
            command("ENDTR");
            return;
        }
        command("BEGINTR:");
        command("STATUS:Приложите карту");
        Map<String, byte[]> tags = parseTlv(command("GETTAGS:"));
        long amount = tags.containsKey("9F02") ? Long.parseLong(hex(tags.get("9F02"))) : 0;
        String requestRrn = tags.containsKey("1F03") ? new String(tags.get("1F03"), CP1251) : null;

        int code;
        List<String> slip = new ArrayList<>();
        String rrn = null;
        switch (operation) {
            case "1/1":
                if (amount > 0 && amount <= balance) {
                    code = 0;
                    balance -= amount;
                    dayPurchases += amount;
                    rrn = String.format(Locale.ROOT, "%012d", nextRrn++);
                    approvedByRrn.put(rrn, amount);
                    slip.add("ОПЛАТА " + money(amount));
                } else {
                    code = 51;
                    slip.add("ОТКАЗ: НЕДОСТАТОЧНО СРЕДСТВ");
                }
                break;
            case "1/11":
                Long original = requestRrn == null ? null : approvedByRrn.get(requestRrn);
                if (original != null && amount > 0 && amount <= original) {
                    code = 0;
                    balance += amount;
                    dayRefunds += amount;
                    approvedByRrn.put(requestRrn, original - amount);
                    rrn = String.format(Locale.ROOT, "%012d", nextRrn++);
                    slip.add("ВОЗВРАТ " + money(amount));
                } else {
                    code = 25;
                    slip.add("ОТКАЗ: ОПЕРАЦИЯ НЕ НАЙДЕНА");
                }
                break;
            case "2/22":
                code = 0;
                slip.add("СВЕРКА ИТОГОВ");
                slip.add("ОПЛАТЫ " + money(dayPurchases));
                slip.add("ВОЗВРАТЫ " + money(dayRefunds));
                dayPurchases = 0;
                dayRefunds = 0;
                break;
            default:
                code = 40;
                slip.add("ОПЕРАЦИЯ НЕ ПОДДЕРЖИВАЕТСЯ");
                break;
        }

        if (code == 0 && rrn != null) {
            ByteArrayOutputStream tlv = new ByteArrayOutputStream();
            tag(tlv, "9F02", bcd(amount, 6));
            tag(tlv, "1F03", rrn.getBytes(CP1251));
            tag(tlv, "9F1C", terminalId.getBytes(CP1251));
            tag(tlv, "89", String.format(Locale.ROOT, "%06d", nextRrn % 1000000).getBytes(CP1251));
            tag(tlv, "5A", unhex("4111110000001111"));
            tag(tlv, "1F06", new byte[]{(byte) (receiptNumber & 0xFF), (byte) (receiptNumber >> 8)});
            Date now = new Date();
            tag(tlv, "1F08", unhex(new SimpleDateFormat("HHmmss", Locale.ROOT).format(now)));
            tag(tlv, "1F09", unhex(new SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(now)));
            receiptNumber++;
            command("SETTAGS:", tlv.toByteArray());
        }
        command("STORERC:" + code);
        command("STARTPRINT:CUSTOMER");
        command("PRINT:ТЕРМИНАЛ " + terminalId);
        for (String line : slip) {
            command("PRINT:" + line);
        }
        command("ENDPRINT:CUSTOMER");
        command("ENDTR");
    }

    private static List<String> split(byte[] request) {
        List<String> fields = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < request.length; i++) {
            if (request[i] == ESC) {
                fields.add(new String(request, start, i - start, CP1251));
                start = i + 1;
            }
        }
        fields.add(new String(request, start, request.length - start, CP1251));
        return fields;
    }

    /** Flat BER-TLV walk: tag (multi-byte when the low five bits are set), length (short or 81/82 form), value. */
    private static Map<String, byte[]> parseTlv(byte[] data) {
        Map<String, byte[]> tags = new LinkedHashMap<>();
        int pos = 0;
        while (pos < data.length) {
            int start = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while ((data[pos++] & 0x80) != 0) {
                    // more tag bytes
                }
            }
            String name = hex(java.util.Arrays.copyOfRange(data, start, pos));
            int length = data[pos++] & 0xFF;
            if (length == 0x81) {
                length = data[pos++] & 0xFF;
            } else if (length == 0x82) {
                length = ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
                pos += 2;
            }
            tags.put(name, java.util.Arrays.copyOfRange(data, pos, pos + length));
            pos += length;
        }
        return tags;
    }

    private static void tag(ByteArrayOutputStream tlv, String name, byte[] value) {
        byte[] tagBytes = unhex(name);
        tlv.write(tagBytes, 0, tagBytes.length);
        tlv.write(value.length);
        tlv.write(value, 0, value.length);
    }

    private static byte[] bcd(long value, int size) {
        return unhex(String.format(Locale.ROOT, "%0" + (size * 2) + "d", value));
    }

    private static String money(long minor) {
        return String.format(Locale.ROOT, "%d.%02d", minor / 100, minor % 100);
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    private static byte[] unhex(String hex) {
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        closed = true;
        socket.close();
    }
}
