/*
 * Counts a run of quick clicks: each click resets the count when more than resetTimeIntervalMillis
 * has passed since the previous one, then passes the running count to onClick(View, int). With a
 * 500 ms interval, clicks at t, t+300 and t+900 give counts 1, 2 and 1. The count lives in the
 * instance, so views that share one listener share one count.
 */
package ru.evvitra.pos.ui.custom;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSpeedClickListener implements View.OnClickListener {

    private long resetTimeIntervalMillis;
    /**
     * Zero means no click has happened yet, which forces the first click to start at a count of 1.
     */
    private long lastClickTime = 0;

    int clickCount = 0;

    public OnSpeedClickListener(long resetTimeIntervalMillis) {
        this.resetTimeIntervalMillis = resetTimeIntervalMillis;
    }

    @Override
    public void onClick(View v) {
        long clickTime = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || (clickTime - lastClickTime > resetTimeIntervalMillis)) {
              clickCount = 0;
        }

        clickCount++;
        lastClickTime = clickTime;
        onClick(v, clickCount);
    }

    public abstract void onClick(View v, int clickCount);
}
