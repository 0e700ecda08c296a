package ru.evvitra.devices.scales.obnolor;

/**
 * Byte and string helpers of the scale protocol.
 */
public class EquipmentTools {

    /**
     * XOR of len bytes from offset.
     */
    public static int getCRC(byte[] data, int offset, int len) {
        int crc = 0;
        for (int i = offset; i < offset + len; i++) {
            crc ^= data[i];
        }
        return crc & 0xFF;
    }

    /**
     * Reads len bytes from offset as a two's-complement number, so a weight below zero stays
     * negative; littleEndian puts the lowest byte first, as the scale sends it: {E2, 04, 00, 00}
     * gives 1250 and {1E, FB, FF, FF} gives -1250.
     */
    public static long bytesToLong(byte[] data, int offset, int len, boolean littleEndian) {
        long result = 0;
        for (int i = 0; i < len; i++) {
            final int index = littleEndian ? offset + len - 1 - i : offset + i;
            result = (result << 8) | (data[index] & 0xFF);
        }
        if (len < 8 && (result & (1L << (len * 8 - 1))) != 0) {
            result -= 1L << (len * 8);
        }
        return result;
    }

    /**
     * Pads value with ch up to length, in front when atStart: ("30", '0', 4, true) gives "0030".
     * A longer value is returned unchanged.
     */
    public static String additionString(String value, char ch, int length, boolean atStart) {
        final StringBuilder sb = new StringBuilder(value);
        while (sb.length() < length) {
            if (atStart) {
                sb.insert(0, ch);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
