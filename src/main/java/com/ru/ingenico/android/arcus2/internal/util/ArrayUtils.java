package com.ru.ingenico.android.arcus2.internal.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte array helpers for the protocol parsers.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Copy in reverse order, e.g. 01 02 03 gives 03 02 01 (little-endian terminal numbers).
     */
    public static byte[] invert(byte[] data) {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return result;
    }

    /**
     * Copy without the 0x00 bytes, wherever they stand.
     */
    public static byte[] skipNullElements(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        for (byte b : data) {
            if (b != 0) {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    /**
     * Copy without the 0x00 bytes and blanks (bytes up to 0x20) at both ends.
     */
    public static byte[] trim(byte[] data) {
        int start = 0;
        int end = data.length;
        while (start < end && (data[start] & 0xFF) <= 0x20) {
            start++;
        }
        while (end > start && (data[end - 1] & 0xFF) <= 0x20) {
            end--;
        }
        return Arrays.copyOfRange(data, start, end);
    }

    /**
     * Splits data from offset on every separator. Empty fields between two separators are kept;
     * a separator at the very end does not open another field, so "a;b;" and "a;b" give the same
     * two fields, while "a;;b" gives three.
     */
    public static List<byte[]> split(byte[] data, int offset, byte separator) {
        List<byte[]> result = new ArrayList<>();
        if (data == null || offset >= data.length) {
            return result;
        }
        int start = offset;
        for (int i = offset; i < data.length; i++) {
            if (data[i] == separator) {
                result.add(Arrays.copyOfRange(data, start, i));
                start = i + 1;
            }
        }
        if (start < data.length) {
            result.add(Arrays.copyOfRange(data, start, data.length));
        }
        return result;
    }

    public static List<byte[]> split(byte[] data, byte separator) {
        return split(data, 0, separator);
    }

    public static boolean startsWith(byte[] data, byte[] prefix) {
        return startsWith(data, 0, prefix, 0);
    }

    /**
     * True when data from dataOffset holds the bytes of prefix from prefixOffset to its end.
     */
    public static boolean startsWith(byte[] data, int dataOffset, byte[] prefix, int prefixOffset) {
        if (data == null || prefix == null) {
            return false;
        }
        int length = prefix.length - prefixOffset;
        if (dataOffset < 0 || prefixOffset < 0 || length < 0 || data.length - dataOffset < length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (data[dataOffset + i] != prefix[prefixOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
