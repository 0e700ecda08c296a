package com.ru.ingenico.android.arcus2.internal.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Currency;

/**
 * Text helpers of the protocols: hex text and bytes, amounts, identifiers.
 */
public final class TextUtils {

    /** Padding goes before the data. */
    public static final int DIRECTION_LEFT = 0;
    /** Padding goes after the data. */
    public static final int DIRECTION_RIGHT = 1;

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private TextUtils() {
    }

    /**
     * Upper-case hex text of the bytes, e.g. 9F 02 gives "9F02"; null for null.
     */
    public static String hexToString(byte[] data) {
        return data == null ? null : hexToString(data, 0, data.length);
    }

    public static String hexToString(byte[] data, int offset, int length) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Bytes of hex text, e.g. "9F02" gives 9F 02; an odd length counts a leading 0 ("123" gives
     * 01 23).
     */
    public static byte[] stringToHex(String hex) {
        String s = hex.length() % 2 == 0 ? hex : "0" + hex;
        byte[] result = new byte[s.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }

    /**
     * stringToHex padded with the padding byte up to length bytes, before (DIRECTION_LEFT) or after
     * the data; "10000" at length 6 on the left gives 00 00 00 01 00 00. Longer data is kept whole.
     */
    public static byte[] stringToHexWithPadding(String hex, byte padding, int direction, int length) {
        byte[] data = hex.isEmpty() ? new byte[0] : stringToHex(hex);
        if (data.length >= length) {
            return data;
        }
        byte[] result = new byte[length];
        java.util.Arrays.fill(result, padding);
        System.arraycopy(data, 0, result, direction == DIRECTION_LEFT ? length - data.length : 0, data.length);
        return result;
    }

    public static boolean isValidHexString(String hex) {
        return hex != null && hex.matches("[0-9A-Fa-f]+");
    }

    /**
     * Bluetooth hardware address form, e.g. "00:11:22:AA:BB:CC".
     */
    public static boolean isBluetoothHwAddress(String address) {
        return address != null && address.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    }

    /**
     * 1 to 8 printable ASCII symbols.
     */
    public static boolean isValidTerminalId(String terminalId) {
        return terminalId != null && terminalId.matches("[\\x20-\\x7E]{1,8}");
    }

    /**
     * ASCII bytes of the text with a terminating 0x00, as C functions of the terminal read it.
     */
    public static byte[] stringToCString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        byte[] result = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, result, 0, bytes.length);
        return result;
    }

    /**
     * The amount with the currency's number of decimals, e.g. "1,234.5" and "1234,5" (a comma is
     * the decimal point when there is no dot) in RUB give "1234.50"; null or an amount without
     * digits gives null.
     */
    public static String formatAmount(String amount, Currency currency) {
        if (amount == null) {
            return null;
        }
        String clean = (amount.indexOf('.') < 0 ? amount.replace(',', '.') : amount).replaceAll("[^\\d.]", "");
        if (!clean.matches(".*\\d.*")) {
            return null;
        }
        return new BigDecimal(clean).setScale(fractionDigits(currency), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Places the decimal point in an amount given in minor units, e.g. "000000010050" in RUB gives
     * "100.50" and in JPY "10050". An amount that already has a point is only brought to the
     * currency's decimals. A null currency counts 2 decimals.
     */
    public static String insertAmountDecimalDot(String amount, Currency currency) {
        if (amount == null) {
            return null;
        }
        String clean = amount.replaceAll("[^\\d.]", "");
        if (!clean.matches(".*\\d.*")) {
            return amount;
        }
        int digits = fractionDigits(currency);
        BigDecimal value = clean.indexOf('.') >= 0
                ? new BigDecimal(clean) : new BigDecimal(clean).movePointLeft(digits);
        return value.setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    private static int fractionDigits(Currency currency) {
        if (currency == null) {
            return 2;
        }
        return Math.max(currency.getDefaultFractionDigits(), 0);
    }
}
