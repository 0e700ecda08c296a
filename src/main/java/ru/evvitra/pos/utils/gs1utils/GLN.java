/*
 * Checks 13-character GLN strings: isGLN needs Internals.isDigits to pass and the length to be 13,
 * and isValid adds CheckDigit.isValid. validateFormatAndCheckDigit passes validateFormat's result
 * to CheckDigit.validate.
 */
package ru.evvitra.pos.utils.gs1utils;

public final class GLN {

    public static final int LENGTH = 13;

    public static boolean isGLN(final String gln) {
        return Internals.isDigits(gln) && gln.length() == LENGTH;
    }

    public static boolean isValid(final String gln) {
        return isGLN(gln) && CheckDigit.isValid(gln);
    }

    public static String validateFormat(final String input) {
        return Internals.validateFormat("GLN", LENGTH, input);
    }

    public static String validateFormatAndCheckDigit(final String input) {
        return CheckDigit.validate(validateFormat(input));
    }

}
