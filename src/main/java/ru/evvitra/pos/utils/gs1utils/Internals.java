package ru.evvitra.pos.utils.gs1utils;

final class Internals {

    private Internals() {
    }

    static boolean isDigits(final String input) {
        if (input == null || input.isEmpty()) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the input when it is exactly length digits.
     *
     * @throws IllegalArgumentException otherwise, naming the kind of number.
     */
    static String validateFormat(final String kind, final int length, final String input) {
        if (!isDigits(input) || input.length() != length) {
            throw new IllegalArgumentException(kind + " must be " + length + " digits: " + input);
        }
        return input;
    }
}
