/*
 * Helpers that build log strings and convert between a long and four bytes, low byte first.
 */
package ru.evvitra.devices.pay.sber.upos;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.evvitra.devices.utils.DevicesUtils;

public class UposUtils {

    private static final String logDateTimeFormat = "[HH:mm:ss,SSS]";

    public static String getDataHex(String msg, byte[] arr) {
        return msg + ": " + DevicesUtils.bytesToHex(arr);
    }

    /**
     * Decodes the bytes with the platform default charset.
     */
    public static String getData(String msg, byte[] arr) {
        return msg + ": " + new String(arr);
    }

    public static String getTimeDataHex(String msg, byte[] arr) {
        return (new SimpleDateFormat(logDateTimeFormat)).format(new Date()) + " " + getDataHex(msg, arr);
    }

    // младшие 4 байта значения, младший байт первым
    public static byte[] convertLongMsb(long value) {
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        for (int i = 0; i < 4; i++) {
            byteOutput.write((int)((value >> i * 8) & 0x000000FF));
        }
        return byteOutput.toByteArray();
    }

    /**
     * Inverse of convertLongMsb: reads the first four bytes, low byte first, into a value from 0
     * to 4294967295, so {0x50, 0, 0, 0} gives 80. Arrays shorter than four bytes throw.
     */
    public static long convertMsbLong(byte[] arr) {
        long result = 0;

        for (int i = 0; i < 4; i++) {
            result += ((long)(arr[i] & 0x000000ff) << 8 * i);
        }
        return result;
    }
}
