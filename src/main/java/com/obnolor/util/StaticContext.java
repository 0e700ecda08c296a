package com.obnolor.util;

import android.content.Context;

/**
 * The application context for the printer library's parts that have no context of their own.
 */
public class StaticContext {
    private static Context context;

    public static void setContext(Context context) {
        StaticContext.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
