package com.obnolor.util;

import android.content.Context;

/**
 * The application context the printer library works in, set by the connection factory before a
 * printer is opened.
 */
public final class StaticContext {

    private static Context context;

    private StaticContext() {
    }

    public static void setContext(Context value) {
        context = value != null ? value.getApplicationContext() : null;
    }

    public static Context getContext() {
        return context;
    }
}
