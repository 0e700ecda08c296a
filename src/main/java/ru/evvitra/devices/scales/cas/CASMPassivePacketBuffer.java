/*
 * Reassembles weight packets from serial bytes pushed in by a USB read callback. addBytes discards
 * input until a 0x01 byte, then gathers non-zero bytes, the 0x01 included, into a shared list.
 * Once 15 bytes are held, toScaleWeight parses them, any weight it returns goes to the Callback,
 * and the list is emptied. A 0x04 byte is stored like any other, but after it the bytes are
 * discarded again until the next 0x01. clear drops a partly gathered packet.
 */
package ru.evvitra.devices.scales.cas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.evvitra.devices.scales.ScaleWeight;
import ru.evvitra.devices.utils.Bytes;
import ru.evvitra.devices.utils.DevicesUtils;

public class CASMPassivePacketBuffer {
    public static final int PACKAGE_SIZE = 15;

    /**
     * Bytes of the packet being built; it never holds more than 15 entries, because it is emptied
     * as soon as it reaches that size.
     */
    private final List<Byte> characters;

    public String value;

    private Callback callback;

    /**
     * True while bytes are skipped until the next 0x01; it starts true, so anything received
     * before the first 0x01 is ignored.
     */
    boolean waitStartOfPacket = true;
    private boolean isDebug;

    public CASMPassivePacketBuffer(Callback callback
    , boolean isDebug) {
        this.callback = callback;
        this.isDebug = isDebug;

        characters = new ArrayList<>();
    }

    /*
    * Bytes are collected from 0x01 (start of packet); after 0x04 the next start is awaited
    * */
    public void addBytes(byte[] bytes) {
        for (byte ch : bytes) {
            if (waitStartOfPacket) {
                if (ch == 0x01) {
                    waitStartOfPacket = false;
                } else {
                    continue;
                }
            } else if (ch == 0x04) {
                waitStartOfPacket = true;
            }

            // Zero bytes are never stored, so they do not count toward the 15 bytes of a packet.
            if (ch != (byte) 0x00) {
                characters.add(ch);

                // The list is emptied whether or not parsing succeeded, so a bad packet is dropped
                // whole rather than shifted into the next one.
                if (characters.size() >= PACKAGE_SIZE) {
                    final ScaleWeight scaleWeight = toScaleWeight(characters);
                    if (scaleWeight != null) {
                        callback.onNewValue(scaleWeight);
                    }
                    characters.clear();
                }
            }
        }
    }

    public void clear() {
        characters.clear();
    }

    private ScaleWeight toScaleWeight(List<Byte> characters) {
        if (characters.size() != PACKAGE_SIZE) {
            return null;
        }

        final byte[] packBytes = Bytes.toArray(characters);

        if (isDebug) {
            System.out.println("<<< " + new String(packBytes));
            System.out.println("<<< " + DevicesUtils.bytesToHex(packBytes));
        }

        // Index 2 is the status byte; 's' or 'S' means stable. Indexes 4 to 9 hold six weight
        // characters. Text that is not a number yields no weight, and the packet is dropped.
        final byte statusByte = packBytes[2];
        final boolean isStable = statusByte == ('s') || statusByte == ('S');

        // For example, the six characters "  1.25" trim to "1.25" and parse to 1.25; the upper
        // bound of copyOfRange is exclusive.
        final String strWeight = new String(Arrays.copyOfRange(packBytes, 4, 10));

        double value;
        try {
            value = Double.parseDouble(strWeight.trim());
        } catch (NumberFormatException e) {
            return null;
        }

        return new ScaleWeight(
                isStable,
                value);
    }


    /**
     * Holder for a stability flag, a value and unit text; toString prints all three.
     */
    public static class CASPacket {
        public boolean isStable;
        public double value;
        public String uom;

        @Override
        public String toString() {
            return "CASPacket{" +
                    "isStable=" + isStable +
                    ", value=" + value +
                    ", uom='" + uom + '\'' +
                    '}';
        }
    }

    /**
     * Gets each weight parsed from a complete packet, on whichever thread called addBytes.
     */
    public interface Callback {
        void onNewValue(ScaleWeight scaleWeight);
    }

}
