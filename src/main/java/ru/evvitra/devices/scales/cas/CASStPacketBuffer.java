/*
 * Turns a byte stream from a USB read callback into weights, using fixed 28-byte packets with no
 * start marker. addBytes keeps each byte whose char value is not a control character. Every time
 * 28 are held, readPacket and toScaleWeight convert them, the result goes to the Callback, and the
 * list is emptied. Weights are always reported as stable, with an empty unit.
 */
package ru.evvitra.devices.scales.cas;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.devices.scales.ScaleWeight;
import ru.evvitra.devices.utils.Bytes;

import timber.log.Timber;

public class CASStPacketBuffer {
    public static final int PACKAGE_SIZE = 28;

    private final List<Byte> characters;

    public String value;

    private Callback callback;

    public CASStPacketBuffer(Callback callback) {
        this.callback = callback;
        characters = new ArrayList<>();
    }

    /*
    * Control characters are skipped
    * */
    public void addBytes(byte[] bytes) {
        for (byte aByte : bytes) {
            char character = (char) aByte;

            // Control characters such as carriage return and line feed are dropped, so they do not
            // count toward the 28 bytes.
            if (Character.getType(character) != Character.CONTROL) {
                characters.add(aByte);
            }
            if (characters.size() >= PACKAGE_SIZE) {
                // The callback runs even when parsing fails, so it must accept a null weight; the
                // list is emptied either way.
                callback.onNewValue(toScaleWeight(readPacket(characters)));
                characters.clear();
            }
        }
    }

    public void clear() {
        characters.clear();
    }

    private CASPacket readPacket(List<Byte> bytes) {
        if (bytes.size() != PACKAGE_SIZE) {
            return null;
        }

        CASPacket packet = new CASPacket();
        // No stability flag is read from the packet, so every value counts as stable.
        packet.isStable = true;

        double dValue = 0;
        try {
            // Only list positions 10 to 14 form the weight text; the end index of subList is
            // exclusive.
            final String valueStr = new String(Bytes.toArray(bytes.subList(10, 15)));
            // All characters except digits, dots and commas are removed, so " 12.5k" becomes
            // "12.5". A comma left in the text fails to parse, and the packet then yields null.
            dValue = Double.parseDouble(valueStr.replaceAll("[^\\d.,]", "").trim());
        } catch (Exception ex) {
            Timber.e(ex);
            return null;
        }
        packet.value = dValue;

        packet.uom = "";

        return packet;
    }

    private ScaleWeight toScaleWeight(CASPacket packet) {
        if (packet == null) {
            return null;
        }

        return new ScaleWeight(
                packet.isStable,
                packet.value);
    }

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

    public interface Callback {
        void onNewValue(ScaleWeight scaleWeight);
    }
}
