// Stand-in for a CAS scale on USB serial (what CasScales talks to). Plug it into SerialLine under
// the USB device's name; setWeight() is goods placed on the platform.
package ru.evvitra.standin.scales;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import ru.evvitra.standin.usb.SerialLine;

/**
 * Three output modes. PC: ENQ (05) is answered with ACK (06), DC1 (11) with a 15-byte packet SOH,
 * STX, 'S' stable or 'U' unstable, sign, the weight in six characters, "kg", a space, ETX, EOT.
 * PASSIVE: the same packet is sent every 100 ms without a request. STABILIZATION: a 28-character
 * text record ("ST,GS,+   1.250kg,TARE:00000" and CR LF) is sent every 100 ms while the weight is
 * stable, nothing while it settles.
 */
public class CasScale implements SerialLine.Device {
    public enum Mode {PC, PASSIVE, STABILIZATION}

    private final Mode mode;
    private volatile double weight;
    private volatile boolean stable = true;

    public CasScale(Mode mode) {
        this.mode = mode;
    }

    public void setWeight(double kg, boolean stable) {
        this.weight = kg;
        this.stable = stable;
    }

    @Override
    public void opened(SerialLine line) {
        if (mode == Mode.PC) return;
        final Thread t = new Thread(() -> {
            while (!line.isClosed()) {
                if (mode == Mode.PASSIVE) {
                    line.send(packet());
                } else if (stable) {
                    line.send(record());
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "cas-scale");
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void received(SerialLine line, byte[] data) {
        if (mode != Mode.PC) return;
        for (byte b : data) {
            if (b == 0x05) line.send(new byte[]{0x06});
            else if (b == 0x11) line.send(packet());
        }
    }

    private byte[] packet() {
        final double w = weight;
        final byte[] p = new byte[15];
        p[0] = 0x01;
        p[1] = 0x02;
        p[2] = (byte) (stable ? 'S' : 'U');
        p[3] = (byte) (w < 0 ? '-' : ' ');
        final byte[] digits = String.format(Locale.US, "%6.3f", Math.abs(w)).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(digits, digits.length - 6, p, 4, 6);
        p[10] = 'k';
        p[11] = 'g';
        p[12] = ' ';
        p[13] = 0x03;
        p[14] = 0x04;
        return p;
    }

    private byte[] record() {
        final double w = weight;
        final String r = String.format(Locale.US, "ST,GS,%c%8.3fkg,TARE:00000\r\n", w < 0 ? '-' : '+', Math.abs(w));
        return r.getBytes(StandardCharsets.US_ASCII);
    }
}
