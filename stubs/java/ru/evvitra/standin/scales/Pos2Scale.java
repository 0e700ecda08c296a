// Stand-in for a POS2-protocol scale on Ethernet (what Pos2Scales talks to over UDP). Listens on
// 127.0.0.1 at the given port; setWeight() is goods placed on the platform.
package ru.evvitra.standin.scales;

import java.io.Closeable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * Each request is a datagram. ENQ (05) is answered with ACK (06) when the scale is ready, NAK (15)
 * while it is busy (setBusy). A command frame STX, LEN (1 + data length), CMD, data, CRC (XOR of
 * LEN, CMD and data) with the password "0030" is answered with a frame of the same layout. For the
 * weight command 3A the answer data is: error code, state (bit 0 set when the weight is fixed),
 * weight in grams (4 bytes, low byte first), tare in grams (2 bytes). A wrong password gives error
 * code 0x58 and a bad CRC no answer.
 */
public class Pos2Scale implements Closeable {
    private static final byte STX = 0x02, ENQ = 0x05, ACK = 0x06, NAK = 0x15;
    private static final byte CMD_WEIGHT = 0x3A;

    private final DatagramSocket socket;
    private volatile double weight;
    private volatile boolean stable = true;
    private volatile boolean busy;

    public Pos2Scale(int port) throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        final Thread t = new Thread(this::serve, "pos2-scale");
        t.setDaemon(true);
        t.start();
    }

    public void setWeight(double kg, boolean stable) {
        this.weight = kg;
        this.stable = stable;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    private void serve() {
        final byte[] buf = new byte[64];
        while (!socket.isClosed()) {
            try {
                final DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                final byte[] answer = answer(buf, p.getLength());
                if (answer != null) {
                    socket.send(new DatagramPacket(answer, answer.length, p.getSocketAddress()));
                }
            } catch (Exception ignored) {
            }
        }
    }

    private byte[] answer(byte[] b, int len) {
        if (len == 1 && b[0] == ENQ) return new byte[]{busy ? NAK : ACK};
        if (len < 4 || b[0] != STX || b[1] != len - 3) return null;
        byte crc = 0;
        for (int i = 1; i < len - 1; i++) crc ^= b[i];
        if (crc != b[len - 1]) return null;
        final byte cmd = b[2];
        final String password = new String(b, 3, len - 4, java.nio.charset.StandardCharsets.US_ASCII);
        if (!"0030".equals(password)) return frame(cmd, new byte[]{0x58});
        if (cmd != CMD_WEIGHT) return frame(cmd, new byte[]{0x37});
        final int grams = (int) Math.round(weight * 1000);
        return frame(cmd, new byte[]{0, (byte) (stable ? 1 : 0),
                (byte) grams, (byte) (grams >> 8), (byte) (grams >> 16), (byte) (grams >> 24), 0, 0});
    }

    private static byte[] frame(byte cmd, byte[] data) {
        final byte[] f = new byte[data.length + 4];
        f[0] = STX;
        f[1] = (byte) (data.length + 1);
        f[2] = cmd;
        System.arraycopy(data, 0, f, 3, data.length);
        byte crc = 0;
        for (int i = 1; i < f.length - 1; i++) crc ^= f[i];
        f[f.length - 1] = crc;
        return f;
    }

    @Override
    public void close() {
        socket.close();
    }
}
