package ru.evvitra.core;

/**
 * Проверка ИНН по контрольным цифрам: 10 цифр у организации, 12 у физического лица.
 */
public class InnChecker {

    private static final int[] WEIGHTS_10 = {2, 4, 10, 3, 5, 9, 4, 6, 8};
    private static final int[] WEIGHTS_11 = {7, 2, 4, 10, 3, 5, 9, 4, 6, 8};
    private static final int[] WEIGHTS_12 = {3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8};

    /**
     * True when the text is 10 or 12 digits and its check digits match; null and anything else
     * give false.
     */
    public static boolean checkInn(String inn) {
        if (inn == null || !inn.matches("\\d{10}|\\d{12}")) {
            return false;
        }
        int[] digits = new int[inn.length()];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = inn.charAt(i) - '0';
        }
        if (digits.length == 10) {
            return checkDigit(digits, WEIGHTS_10) == digits[9];
        }
        return checkDigit(digits, WEIGHTS_11) == digits[10]
                && checkDigit(digits, WEIGHTS_12) == digits[11];
    }

    private static int checkDigit(int[] digits, int[] weights) {
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += digits[i] * weights[i];
        }
        return sum % 11 % 10;
    }
}
