package com.obnolor.util;

/**
 * Named logger of the printer library.
 */
public class CompositeLogger {
    private final String tag;

    private CompositeLogger(String tag) {
        this.tag = tag;
    }

    public static CompositeLogger getLogger(Class<?> clazz) {
        return new CompositeLogger(clazz.getSimpleName());
    }
}
