package ru.evvitra.pos.utils.gs1utils;

public final class GLN {

    public static final int LENGTH = 13;

    /**
     * Checks only digits and length 13; isValid also checks the check digit.
     */
    public static boolean isGLN(final String gtin) {
        return Internals.isDigits(gtin) && gtin.length() == LENGTH;
    }

    public static boolean isValid(final String gtin) {
        return isGLN(gtin) && CheckDigit.isValid(gtin);
    }

    public static String validateFormat(final String input) {
        return Internals.validateFormat("GLN", LENGTH, input);
    }

    public static String validateFormatAndCheckDigit(final String input) {
        // The format is checked first, so the check digit is computed only on well-formed input.
        return CheckDigit.validate(validateFormat(input));
    }

}
