package ru.evvitra.pos.utils.mutime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.pos.utils.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class MuTimeTest {

    private static final long HOUR = 3_600_000L;

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void withoutTimeDataTheDeviceClockIsUsed() {
        MuTime.enableDiskCaching(context);
        try {
            MuTime.now();
            fail();
        } catch (MissingTimeDataException expected) {
            // no time known yet
        }
        long before = System.currentTimeMillis();
        long now = TimeUtils.getNowMillis();
        assertTrue(now >= before && now <= System.currentTimeMillis());
    }

    @Test
    public void cachedOffsetsGiveTheTrueTimeAndSurviveAClockChange() throws Exception {
        // The device clock is an hour behind the true time.
        long trueTime = System.currentTimeMillis() + HOUR;
        context.getSharedPreferences(MuTime.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(MuTime.KEY_CLOCK_OFFSET, HOUR)
                .putLong(MuTime.KEY_UPTIME_OFFSET, trueTime - SystemClock.elapsedRealtime())
                .commit();
        MuTime.enableDiskCaching(context);
        assertEquals(System.currentTimeMillis() + HOUR, MuTime.now(), MuTime.TOLERANCE_MS);

        // The user moves the clock: the offsets disagree until the preserver's repair on
        // ACTION_TIME_CHANGED.
        context.getSharedPreferences(MuTime.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(MuTime.KEY_CLOCK_OFFSET, -5 * HOUR).commit();
        MuTime.enableDiskCaching(context);
        try {
            MuTime.now();
            fail();
        } catch (MissingTimeDataException expected) {
            // offsets disagree
        }
        MuTime.repairClockOffset();
        assertEquals(System.currentTimeMillis() + HOUR, MuTime.now(), MuTime.TOLERANCE_MS);
        assertEquals(HOUR, context.getSharedPreferences(MuTime.PREFS_NAME, Context.MODE_PRIVATE)
                .getLong(MuTime.KEY_CLOCK_OFFSET, 0), MuTime.TOLERANCE_MS);
    }

    @Test
    public void afterARebootTheCachedOffsetsAreRepairedAtStart() throws Exception {
        // Offsets kept in boot 1; the time since boot then restarted, so the uptime offset is off.
        long trueTime = System.currentTimeMillis() + HOUR;
        context.getSharedPreferences(MuTime.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(MuTime.KEY_CLOCK_OFFSET, HOUR)
                .putLong(MuTime.KEY_UPTIME_OFFSET, trueTime - SystemClock.elapsedRealtime() + 5 * HOUR)
                .putInt(MuTime.KEY_BOOT_COUNT, 1)
                .commit();
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.BOOT_COUNT, 2);
        MuTime.enableDiskCaching(context);
        assertEquals(System.currentTimeMillis() + HOUR, MuTime.now(), MuTime.TOLERANCE_MS);
    }
}
