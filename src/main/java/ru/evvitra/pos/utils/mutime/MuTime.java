package ru.evvitra.pos.utils.mutime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;

import timber.log.Timber;

/**
 * Trusted time that survives changes of the device clock. The time is kept as two offsets to the
 * true time: one from the device clock and one from the time since boot. When the user moves the
 * clock the boot offset still holds, after a reboot the clock offset still holds, so the other one
 * is repaired: by the data preserver after a clock change, and at start after a reboot. With disk
 * caching the offsets are kept in shared preferences and read back at start.
 */
public final class MuTime {

    static final String PREFS_NAME = "ru.evvitra.pos.mutime";
    static final String KEY_CLOCK_OFFSET = "clock_offset";
    static final String KEY_UPTIME_OFFSET = "uptime_offset";
    static final String KEY_BOOT_COUNT = "boot_count";

    /**
     * How far the two offsets may disagree before the time is no longer trusted.
     */
    static final long TOLERANCE_MS = 1000;

    private static SharedPreferences diskCache;
    private static TimeData timeData;
    private static BroadcastReceiver preserver;
    private static int bootCount = -1;

    private MuTime() {
    }

    /**
     * Reads the stored offsets (if any) and keeps every later repair on disk. A boot count other
     * than the stored one means the device rebooted, so the uptime offset is repaired.
     */
    public static synchronized void enableDiskCaching(Context context) {
        diskCache = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        bootCount = Settings.Global.getInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, -1);
        if (diskCache.contains(KEY_CLOCK_OFFSET) && diskCache.contains(KEY_UPTIME_OFFSET)) {
            timeData = new TimeData(diskCache.getLong(KEY_CLOCK_OFFSET, 0), diskCache.getLong(KEY_UPTIME_OFFSET, 0));
            if (diskCache.getInt(KEY_BOOT_COUNT, bootCount) != bootCount) {
                repairUptimeOffset();
            }
        } else {
            timeData = null;
        }
    }

    /**
     * Listens for clock changes and repairs the offset they spoil. A receiver registered at run
     * time does not get the boot broadcast, so reboots are found in enableDiskCaching. Registering
     * twice keeps the first receiver.
     */
    public static synchronized void registerDataPreserver(Context context) {
        if (preserver != null) {
            return;
        }
        preserver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
                    repairClockOffset();
                } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                    repairUptimeOffset();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        context.registerReceiver(preserver, filter);
    }

    /**
     * The true time in epoch milliseconds.
     *
     * @throws MissingTimeDataException when no time data is known or the two offsets disagree.
     */
    public static synchronized long now() throws MissingTimeDataException {
        if (timeData == null) {
            throw new MissingTimeDataException("No time data");
        }
        long fromClock = System.currentTimeMillis() + timeData.clockOffset;
        long fromUptime = SystemClock.elapsedRealtime() + timeData.uptimeOffset;
        if (Math.abs(fromClock - fromUptime) > TOLERANCE_MS) {
            throw new MissingTimeDataException("Time offsets disagree: clock " + fromClock + ", uptime " + fromUptime);
        }
        return fromClock;
    }

    /** The device clock was moved: the time since boot still counts true. */
    static synchronized void repairClockOffset() {
        if (timeData == null) return;
        long trueTime = SystemClock.elapsedRealtime() + timeData.uptimeOffset;
        save(new TimeData(trueTime - System.currentTimeMillis(), timeData.uptimeOffset));
    }

    /** The device rebooted: the clock still counts true. */
    static synchronized void repairUptimeOffset() {
        if (timeData == null) return;
        long trueTime = System.currentTimeMillis() + timeData.clockOffset;
        save(new TimeData(timeData.clockOffset, trueTime - SystemClock.elapsedRealtime()));
    }

    private static void save(TimeData data) {
        timeData = data;
        Timber.d("MuTime offsets: clock %d, uptime %d", data.clockOffset, data.uptimeOffset);
        if (diskCache != null) {
            diskCache.edit()
                    .putLong(KEY_CLOCK_OFFSET, data.clockOffset)
                    .putLong(KEY_UPTIME_OFFSET, data.uptimeOffset)
                    .putInt(KEY_BOOT_COUNT, bootCount)
                    .apply();
        }
    }

    private static final class TimeData {
        final long clockOffset;
        final long uptimeOffset;

        TimeData(long clockOffset, long uptimeOffset) {
            this.clockOffset = clockOffset;
            this.uptimeOffset = uptimeOffset;
        }
    }
}
