package ru.evvitra.pos.ui.custom;

import android.os.SystemClock;
import android.view.View;

/**
 * Lets one click through and drops every click that follows within MIN_INTERVAL_MS, on any view
 * wrapped by this class. A double tap, or a tap on a second button right after the first, thus
 * runs one action only.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 1000;

    /**
     * Shared by all instances: the time of the last click that was let through.
     */
    private static long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);

    public static View.OnClickListener wrap(final View.OnClickListener onClickListener) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickListener.onClick(v);
            }
        };
    }
}
