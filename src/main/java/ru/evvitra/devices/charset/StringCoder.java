/*
 * Converts between strings and bytes, first through the platform charset of the given name and,
 * only when the platform rejects that name, through a Charset code table. Tables are created on
 * first use and cached in a static map by charset name, so a loaded table is reused on later
 * calls. decodeLog also turns control bytes into readable markers for logging.
 */
package ru.evvitra.devices.charset;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Конвертирование строки в 1-байтовые кодировки
 */
public class StringCoder {

    public static final java.nio.charset.Charset ASCII = java.nio.charset.Charset.forName("US-ASCII");
    public static final java.nio.charset.Charset CP1251 = java.nio.charset.Charset.forName("CP1251");

    private static Map<String, Charset> charsetMap = new HashMap<>();

    /**
     * Получение набора символов
     */
    private static Charset getCharset(String charsetName) throws UnsupportedEncodingException {
        Charset charset = charsetMap.get(charsetName);
        if (charset == null) {
            charset = new Charset(charsetName);
            charset.loadCodepage();
            // The table is stored only after loadCodepage returns, so a charset whose asset fails
            // to load is never cached and is loaded again on the next call.
            charsetMap.put(charsetName, charset);
        }
        return charset;
    }

    /**
     * Конвертирование строки в массив байт
     */
    public static byte[] encode(String s, String charsetName) throws UnsupportedEncodingException {
        byte[] result;
        try {
            result = s.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            Charset charset = getCharset(charsetName);
            // The fallback writes one byte per UTF-16 unit, so the result length equals s.length()
            // and a surrogate pair yields two bytes.
            result = new byte[s.length()];
            for (int i = 0; i < s.length(); i++) {
                result[i] = charset.encodeChar(s.charAt(i));
            }
        }
        return result;
    }

    /**
     * Конвертирование массива байт в Log-строку
     */
    public static String decodeLog(byte[] bytes, String charsetName) throws UnsupportedEncodingException {
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            Charset charset = getCharset(charsetName);
            StringBuilder result = new StringBuilder();
            for (byte bt : bytes) {
                // Java bytes are signed, so 0x80–0xFF arrive negative, skip the hex branch and
                // reach decodeChar. Among bytes above 0x7E only 0x7F prints as hex, giving
                // "<0x7F>".
                if (bt == 0x20) {
                    result.append('.');
                } else if (bt == 0x0A) {
                    result.append("<LF>");
                } else if (bt == 0x0D) {
                    result.append("<CR>");
                } else if (bt >= 0 && bt < 0x20 || bt > 0x7E) {
                    result.append('<').append(String.format("0x%02X", bt)).append('>');
                } else {
                    result.append(charset.decodeChar(bt));
                }
            }
            return result.toString();
        }
    }

    /**
     * Конвертирование массива байт в строку
     */
    public static String decode(byte[] bytes, String charsetName) throws UnsupportedEncodingException {
        // Unlike decodeLog, spaces and control bytes are decoded unchanged here.
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            Charset charset = getCharset(charsetName);
            StringBuilder result = new StringBuilder();
            for (byte bt : bytes) {
                result.append(charset.decodeChar(bt));
            }
            return result.toString();
        }
    }
}
