// Stand-in for ru.tinkoff.decoro.TextUtils, a helper that the served decoro 1.3.4 does not contain.
package ru.tinkoff.decoro;

public final class TextUtils {
    private TextUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
