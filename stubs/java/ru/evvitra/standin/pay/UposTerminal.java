// Stand-in for a card payment terminal on USB serial that speaks UPOS (what
// SberTerminalUsbPaymentSystem talks to). Plug it into SerialLine under the USB device's name; it
// reaches the bank through the cash register (Lan master calls) and prints the slip through it.
package ru.evvitra.standin.pay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.evvitra.standin.usb.SerialLine;

/**
 * Wire frames: STX, '#', Base64 of (frame id, length, data, CRC-16/CCITT low byte first), ETX; the
 * receiver answers EOT for the last frame (id without bit 0x80), else BEL for an odd id and ACK for
 * an even one, NAK for a damaged frame. Messages: command, body length (2 bytes), message id (4
 * bytes), body, all little-endian. GetReady is answered at once; a Transaction (purchase 1, refund
 * 3, settlement 7) is sent to the bank through Lan Open/Write/Read/Close master calls, the slip is
 * printed through Printer master calls, and the result comes back as a Response whose body is
 * FF FE and the TLVs A5 (result code as text, "00" approved) and 98 (RRN).
 */
public class UposTerminal implements SerialLine.Device {
    private static final byte STX = 0x02, ETX = 0x03, EOT = 0x04, ACK = 0x06, BEL = 0x07, NAK = 0x15;
    private static final int RESPONSE = 0x00, GET_READY = 0x50, TRANSACTION = 0x6D, MASTER_CALL = 0xA0;
    private static final int OPEN = 1, READ = 2, WRITE = 3, CLOSE = 4, PRINTER = 0x03, LAN = 0x19;
    private static final Charset CP866 = Charset.forName("cp866");

    private final int bankPort;
    private final LinkedBlockingQueue<Byte> in = new LinkedBlockingQueue<>();
    private Thread worker;
    private long nextId = 1;

    public UposTerminal(int bankHostPort) {
        this.bankPort = bankHostPort;
    }

    @Override
    public void opened(SerialLine line) {
        in.clear();
        worker = new Thread(() -> {
            try {
                while (!line.isClosed()) {
                    handle(line, receive(line));
                }
            } catch (IOException | InterruptedException ignored) {
            }
        }, "upos-terminal");
        worker.setDaemon(true);
        worker.start();
    }

    @Override
    public void received(SerialLine line, byte[] data) {
        for (byte b : data) in.add(b);
    }

    @Override
    public void closed(SerialLine line) {
        if (worker != null) worker.interrupt();
    }

    private void handle(SerialLine line, byte[] m) throws IOException, InterruptedException {
        final long id = le(m, 3, 4);
        final byte[] body = Arrays.copyOfRange(m, 7, m.length);
        if ((m[0] & 0xFF) == GET_READY) {
            send(line, RESPONSE, id, new byte[0]);
        } else if ((m[0] & 0xFF) == TRANSACTION) {
            transaction(line, id, body);
        }
    }

    private void transaction(SerialLine line, long id, byte[] body) throws IOException, InterruptedException {
        final long amount = le(body, 0, 4);
        final String rrn = new String(body, 51, 13, StandardCharsets.US_ASCII).replace("\0", "").replaceFirst("^0+", "");
        final String request;
        final String title;
        switch (body[6]) {
            case 1: request = "PUR " + amount; title = "ОПЛАТА"; break;
            case 3: request = "REF " + amount + " " + rrn; title = "ВОЗВРАТ"; break;
            case 7: request = "SET"; title = "СВЕРКА ИТОГОВ"; break;
            default: result(line, id, "101", null); return;
        }
        final String answer = bank(line, request);
        if (answer == null) {
            result(line, id, "4100", null);
            return;
        }
        final String[] p = answer.split(" ");
        if (!"00".equals(p[0])) {
            result(line, id, p[0], null);
            return;
        }
        final byte[] slip = String.format("%s\nСУММА: %d.%02d РУБ\nRRN: %s\nОДОБРЕНО\n", title, amount / 100, amount % 100, p[1]).getBytes(CP866);
        call(line, new byte[]{OPEN, PRINTER, 0, 3, 0, 0, 0, 0});
        final byte[] write = new byte[6 + slip.length];
        write[0] = WRITE;
        write[1] = PRINTER;
        write[3] = (byte) (slip.length + 1);
        write[4] = (byte) ((slip.length + 1) >> 8);
        System.arraycopy(slip, 0, write, 6, slip.length);
        call(line, write);
        call(line, new byte[]{CLOSE, PRINTER, 0, 0, 0});
        result(line, id, "00", p[1]);
    }

    /**
     * Sends the request line to the bank host through the register and returns its answer line, or
     * null when the register could not reach the bank.
     */
    private String bank(SerialLine line, String request) throws IOException, InterruptedException {
        final byte[] open = {OPEN, LAN, 0, 12, 0, 0, 0, 127, 0, 0, 1, (byte) bankPort, (byte) (bankPort >> 8), (byte) 0x88, 0x13, 0, 0};
        if (call(line, open) == null) return null;
        final byte[] data = (request + "\n").getBytes(StandardCharsets.US_ASCII);
        final byte[] write = new byte[5 + data.length];
        write[0] = WRITE;
        write[1] = LAN;
        write[3] = (byte) data.length;
        write[4] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, write, 5, data.length);
        byte[] reply = call(line, write);
        if (reply != null) reply = call(line, new byte[]{READ, LAN, 0, 6, 0, 0, 1, (byte) 0x88, 0x13, 0, 0});
        call(line, new byte[]{CLOSE, LAN, 0, 0, 0});
        if (reply == null || reply.length < 5) return null;
        final int len = (int) le(reply, 3, 2);
        return new String(reply, 5, Math.min(len, reply.length - 5), StandardCharsets.US_ASCII).trim();
    }

    private void result(SerialLine line, long id, String code, String rrn) throws IOException, InterruptedException {
        final ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0xFF);
        b.write(0xFE);
        final byte[] rc = code.getBytes(StandardCharsets.US_ASCII);
        b.write(0xA5);
        b.write(rc.length);
        b.write(rc, 0, rc.length);
        if (rrn != null) {
            final byte[] r = rrn.getBytes(StandardCharsets.US_ASCII);
            b.write(0x98);
            b.write(r.length);
            b.write(r, 0, r.length);
        }
        send(line, RESPONSE, id, b.toByteArray());
    }

    /**
     * A master call and the register's reply body; null when the register answered with an error
     * command.
     */
    private byte[] call(SerialLine line, byte[] body) throws IOException, InterruptedException {
        send(line, MASTER_CALL, nextId++, body);
        final byte[] reply = receive(line);
        return (reply[0] & 0xFF) == RESPONSE ? Arrays.copyOfRange(reply, 7, reply.length) : null;
    }

    private void send(SerialLine line, int command, long id, byte[] body) throws IOException, InterruptedException {
        final byte[] m = new byte[7 + body.length];
        m[0] = (byte) command;
        m[1] = (byte) body.length;
        m[2] = (byte) (body.length >> 8);
        for (int i = 0; i < 4; i++) m[3 + i] = (byte) (id >> (8 * i));
        System.arraycopy(body, 0, m, 7, body.length);
        final int frames = Math.max(1, (m.length + 179) / 180);
        for (int i = 0; i < frames; i++) {
            final boolean last = i == frames - 1;
            final int frameId = last ? i : 0x80 | i;
            final byte[] data = Arrays.copyOfRange(m, i * 180, last ? m.length : (i + 1) * 180);
            final byte[] frame = frame(frameId, data);
            final byte expected = last ? EOT : (frameId % 2 == 1 ? BEL : ACK);
            int tries = 3;
            byte ack;
            do {
                line.send(frame);
                ack = next(2000);
            } while (ack == NAK && --tries > 0);
            if (ack != expected) throw new IOException("Frame not acknowledged");
        }
    }

    /**
     * Collects frames until the last one, acknowledging each, and returns the joined message.
     */
    private byte[] receive(SerialLine line) throws IOException, InterruptedException {
        final ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            while (in.take() != STX) {
                // skip noise
            }
            final ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (byte b = next(1500); b != ETX; b = next(1500)) raw.write(b);
            final byte[] r = raw.toByteArray();
            byte[] d = null;
            try {
                if (r.length > 1 && r[0] == '#') d = Base64.getDecoder().decode(Arrays.copyOfRange(r, 1, r.length));
            } catch (IllegalArgumentException ignored) {
            }
            if (d == null || d.length < 4 || (d[1] & 0xFF) != d.length - 4
                    || !Arrays.equals(crc(d, d.length - 2), Arrays.copyOfRange(d, d.length - 2, d.length))) {
                line.send(new byte[]{NAK});
                continue;
            }
            message.write(d, 2, d.length - 4);
            final int frameId = d[0] & 0xFF;
            final boolean last = (frameId & 0x80) == 0;
            line.send(new byte[]{last ? EOT : (frameId % 2 == 1 ? BEL : ACK)});
            if (last) return message.toByteArray();
        }
    }

    private static byte[] frame(int frameId, byte[] data) {
        final byte[] plain = new byte[data.length + 4];
        plain[0] = (byte) frameId;
        plain[1] = (byte) data.length;
        System.arraycopy(data, 0, plain, 2, data.length);
        final byte[] crc = crc(plain, data.length + 2);
        plain[plain.length - 2] = crc[0];
        plain[plain.length - 1] = crc[1];
        final byte[] b64 = Base64.getEncoder().encode(plain);
        final byte[] out = new byte[b64.length + 3];
        out[0] = STX;
        out[1] = '#';
        System.arraycopy(b64, 0, out, 2, b64.length);
        out[out.length - 1] = ETX;
        return out;
    }

    /** CRC-16/CCITT (0x1021, start 0xFFFF) of the first len bytes, low byte first. */
    private static byte[] crc(byte[] data, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return new byte[]{(byte) crc, (byte) (crc >> 8)};
    }

    private static long le(byte[] b, int off, int len) {
        long v = 0;
        for (int i = len - 1; i >= 0; i--) v = (v << 8) | (b[off + i] & 0xFF);
        return v;
    }

    private byte next(long timeoutMs) throws IOException, InterruptedException {
        final Byte b = in.poll(timeoutMs, TimeUnit.MILLISECONDS);
        if (b == null) throw new IOException("Register does not answer");
        return b;
    }
}
