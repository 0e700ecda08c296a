/*
 * Drops rapid repeat clicks on a view. onClick looks up the last click time for that view in a map
 * shared by all instances, records the new time, and forwards to onDebouncedClick only if strictly
 * more than minimumInterval ms have passed. Because a dropped click also updates the time, steady
 * tapping keeps extending the suppression. The map holds weak keys, so views that are no longer in
 * use can still be garbage-collected.
 */
package ru.evvitra.pos.ui.custom;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {

    /**
     * Stores last click time
     */
    private static final Map<View, Long> lastClickMap = new WeakHashMap<View, Long>();

    /**
     * Minimum interval between click callbacks for the same view
     */
    private final long minimumInterval;

    public DebouncedOnClickListener(long minimumIntervalMsec) {
        this.minimumInterval = minimumIntervalMsec;
    }

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // The time is stored before the check, so with a 750 ms interval, clicks at 0, 500 and
        // 1300 ms give: 0 fires because there is no entry; 500 is dropped because 500 is not
        // greater than 750; 1300 fires because 1300 - 500 = 800.
        lastClickMap.put(clickedView, currentTimestamp);
        if (previousClickTimestamp == null || currentTimestamp - previousClickTimestamp > minimumInterval) {
            onDebouncedClick(clickedView);
        }
    }

    public abstract void onDebouncedClick(View v);

    /**
     * Adapts a plain listener so it is called only for clicks that pass the 750 ms filter above.
     */
    public static View.OnClickListener wrap(final View.OnClickListener onClickListener) {
        return new DebouncedOnClickListener(750) {
            @Override
            public void onDebouncedClick(View v) {
                onClickListener.onClick(v);
            }
        };
    }
}
