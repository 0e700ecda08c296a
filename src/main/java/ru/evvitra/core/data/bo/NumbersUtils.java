/*
 * Formats and parses numbers for display. Prices, counts and percents go through shared static
 * formats. Currency strings swap the printed price in for a {#} placeholder. The safe parsers
 * return the caller's default on empty or unparsable text.
 */
package ru.evvitra.core.data.bo;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumbersUtils {

    public static final DecimalFormat COUNT_FORMAT = new DecimalFormat("#.###");
    public static final DecimalFormat PERCENTS_FORMAT = new DecimalFormat("#.#");
    public static final DecimalFormat PRICE_WITH_ZEROS_FORMAT;
    static {
        // English symbols are given a comma decimal mark and space grouping, so 1234.5 prints as
        // "1 234,50" whatever the device locale.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(java.util.Locale.ENGLISH);
        dfs.setDecimalSeparator(',');
        dfs.setGroupingSeparator(' ');
        PRICE_WITH_ZEROS_FORMAT = new DecimalFormat("###,##0.00", dfs);
    }

    /**
     * An empty or null format yields the bare price. Otherwise each {#} is replaced, so "{#} USD"
     * with 12.5 gives "12.50 USD".
     */
    public static String formatCurrency(String currencyFormat, BigDecimal bigDecimal){
        if (TextUtils.isEmpty(currencyFormat)) {
            return printPrice(bigDecimal);
        }
        return currencyFormat.replace("{#}", printPrice(bigDecimal));
    }

    public static String formatCurrency(String format, double value) {
        return formatCurrency(format, new BigDecimal(value));
    }

    //сколько знаков после запятой в переданном BigDecimal
    public static int getNumberOfDecimalPlaces(BigDecimal bigDecimal) {
        // stripTrailingZeros turns whole numbers into a negative scale, e.g. 100 becomes 1E+2 with
        // scale -2, so max clamps it to 0; 1.500 gives 1.
        return Math.max(0, bigDecimal.stripTrailingZeros().scale());
    }

    public static String getCurrencySimbol(String currencyFormat){
        if (TextUtils.isEmpty(currencyFormat)) {
            return "";
        }
        // Removes only the placeholder, so any spaces around it stay in the result.
        return currencyFormat.replace("{#}", "");
    }

    public static String printCount(double count) {
        return COUNT_FORMAT.format(count);
    }
    public static String printCount(BigDecimal count) {
        return COUNT_FORMAT.format(count);
    }

    public static String printPercent(BigDecimal count) {
        return PERCENTS_FORMAT.format(count);
    }
    public static String printPercent(double count) {
        return PERCENTS_FORMAT.format(count);
    }

    public static String printPrice(double price) {
        // Uses the default locale, so the decimal mark may differ from the fixed comma of
        // PRICE_WITH_ZEROS_FORMAT.
        return String.format("%1.2f", price);
    }
    public static String printPrice(BigDecimal price) {
        return String.format("%1.2f", price);
    }

    public static String printPriceWithSpaces(Number number){
        return PRICE_WITH_ZEROS_FORMAT.format(number);
    }

    public static double safeStringToDouble(String value, Double defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;
        try {
            return NumbersUtils.parseDouble(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int safeStringToInt(String value, Integer defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;
        try {
            // Text such as "12.0" fails integer parsing and returns the default.
            return Integer.valueOf(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long safeStringToLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;
        try {
            return Long.valueOf(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.valueOf(value);
        } catch (Exception e) {
            // Retries with commas turned into dots, so "3,5" parses as 3.5; a second failure is
            // thrown to the caller.
            return Double.valueOf(value.replaceAll(",", "."));
        }
    }

    public static boolean isDouble(CharSequence str) {
        try {
            // No comma retry here, so "3,5" gives false even though parseDouble accepts it.
            Double.parseDouble(str.toString().trim());
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
