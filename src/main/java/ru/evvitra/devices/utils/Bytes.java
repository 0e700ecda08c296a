package ru.evvitra.devices.utils;

import java.util.Collection;

/**
 * Helpers for byte collections.
 */
public final class Bytes {

    private Bytes() {
    }

    /**
     * The values as a byte array, in the collection's order; each is cut to its low 8 bits.
     */
    public static byte[] toArray(Collection<? extends Number> collection) {
        byte[] result = new byte[collection.size()];
        int i = 0;
        for (Number value : collection) {
            result[i++] = value.byteValue();
        }
        return result;
    }
}
