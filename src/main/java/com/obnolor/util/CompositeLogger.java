package com.obnolor.util;

/**
 * Logger of the printer library classes, tagged with the class's simple name.
 */
public final class CompositeLogger {

    private final String tag;

    private CompositeLogger(String tag) {
        this.tag = tag;
    }

    public static CompositeLogger getLogger(Class<?> owner) {
        return new CompositeLogger(owner.getSimpleName());
    }
}
