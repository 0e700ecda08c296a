/*
 * Applies the same checks to 18-character SSCC strings: isSSCC needs Internals.isDigits to pass
 * and the length to be 18, and isValid adds CheckDigit.isValid. validateFormatAndCheckDigit feeds
 * validateFormat's result into CheckDigit.validate.
 */
package ru.evvitra.pos.utils.gs1utils;

public final class SSCC {

    public static final int LENGTH = 18;

    public static boolean isSSCC(final String sscc) {
        return Internals.isDigits(sscc) && sscc.length() == LENGTH;
    }

    public static boolean isValid(final String sscc) {
        return isSSCC(sscc) && CheckDigit.isValid(sscc);
    }

    public static String validateFormat(final String input) {
        return Internals.validateFormat("SSCC", LENGTH, input);
    }

    public static String validateFormatAndCheckDigit(final String input) {
        return CheckDigit.validate(validateFormat(input));
    }

}
