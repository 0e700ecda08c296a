// Stand-in for the card-reader SDK (com.fenvevo.merchant.reader), which is not served: only the members this app calls.
package com.fenvevo.merchant.reader.api;

import android.content.Context;

public class SumUpState {
    private static Context context;

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized Context getContext() {
        return context;
    }
}
