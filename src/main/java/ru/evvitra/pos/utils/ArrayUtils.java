/*
 * Byte-array helpers: a copy of an array, and a long written big-endian into a fixed number of
 * bytes.
 */
package ru.evvitra.pos.utils;

public class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] copyOf(byte[] src) {
        byte[] result = new byte[src.length];
        System.arraycopy(src, 0, result, 0, src.length);
        return result;
    }

    public static byte[] longToBytes(long number, int size) throws Exception {
        byte[] buffer = new byte[size];
        for (int i = 0; i < size; i++) {
            // The lowest byte goes last, so 258 with size 2 gives {1, 2}; a smaller size keeps
            // only the low bytes.
            buffer[size - i - 1] = (byte) (number >>> (i * 8));
        }
        return buffer;
    }
}
