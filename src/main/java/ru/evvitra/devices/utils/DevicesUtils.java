package ru.evvitra.devices.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.evvitra.CoreUtils;

/**
 * Byte and hex helpers for the device protocols, and the printer logo that the sync stores as
 * "kassa/print_logo.*" in the app's files folder.
 */
public final class DevicesUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private DevicesUtils() {
    }

    /**
     * Upper-case hex, two characters per byte, no separators: {0x1B, 0x40} gives "1B40". Null
     * gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) return "";
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX[v >>> 4];
            chars[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Each pair of hex digits as one character: "3030" gives "00".
     */
    public static String hexToAscii(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    public static byte[] concat(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            if (array != null) {
                out.write(array, 0, array.length);
            }
        }
        return out.toByteArray();
    }

    /**
     * Unsigned big-endian 16-bit value at offset: {0x01, 0x02} gives 258.
     */
    public static int getIntFromTwoBytes(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF);
    }

    /**
     * Splits data at each occurrence of the delimiter sequence; pieces between two delimiters
     * may be empty, and the piece after the last delimiter is kept.
     */
    public static List<byte[]> tokens(byte[] data, byte[] delimiter) {
        List<byte[]> result = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= data.length - delimiter.length) {
            if (matches(data, i, delimiter)) {
                result.add(copy(data, start, i));
                i += delimiter.length;
                start = i;
            } else {
                i++;
            }
        }
        result.add(copy(data, start, data.length));
        return result;
    }

    private static boolean matches(byte[] data, int pos, byte[] delimiter) {
        for (int j = 0; j < delimiter.length; j++) {
            if (data[pos + j] != delimiter[j]) return false;
        }
        return true;
    }

    private static byte[] copy(byte[] data, int from, int to) {
        byte[] piece = new byte[to - from];
        System.arraycopy(data, from, piece, 0, piece.length);
        return piece;
    }

    public static boolean isRussian(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "ru".equals(locale.getLanguage());
    }

    /**
     * The logo the sync saved for receipts, or null when there is none.
     */
    public static File getPrintLogoFile(Context context) {
        File folder = new File(CoreUtils.getExtFilesDir(context), "kassa");
        File[] files = folder.listFiles();
        if (files == null) return null;
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith("print_logo")) {
                return file;
            }
        }
        return null;
    }

    public static InputStream getPrintLogoInputStream(Context context) throws IOException {
        File file = getPrintLogoFile(context);
        return file == null ? null : new FileInputStream(file);
    }
}
