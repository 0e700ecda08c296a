package ru.evvitra.pos.utils.gs1utils;

/**
 * GS1 mod-10 check digit of GTIN, GLN, SSCC and the like: the last digit makes the weighted sum
 * (weights 3 and 1 from the right, check digit excluded) a multiple of ten.
 */
public final class CheckDigit {

    private CheckDigit() {
    }

    /**
     * The check digit for the digits before it (the whole string without its last digit).
     */
    public static int calculate(final String digitsWithoutCheckDigit) {
        int sum = 0;
        int weight = 3;
        for (int i = digitsWithoutCheckDigit.length() - 1; i >= 0; i--) {
            sum += (digitsWithoutCheckDigit.charAt(i) - '0') * weight;
            weight = 4 - weight;
        }
        return (10 - sum % 10) % 10;
    }

    public static boolean isValid(final String digits) {
        if (!Internals.isDigits(digits) || digits.length() < 2) {
            return false;
        }
        int last = digits.length() - 1;
        return calculate(digits.substring(0, last)) == digits.charAt(last) - '0';
    }

    /**
     * Returns the input when its check digit is right.
     *
     * @throws IllegalArgumentException otherwise.
     */
    public static String validate(final String digits) {
        if (!isValid(digits)) {
            throw new IllegalArgumentException("Invalid check digit: " + digits);
        }
        return digits;
    }
}
