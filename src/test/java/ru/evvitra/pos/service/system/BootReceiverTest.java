package ru.evvitra.pos.service.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.App;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    /** After boot only an order board opens the app again, at the start screen. */
    @Test
    public void bootReopensOnlyAnOrderBoard() {
        while (shadowOf(App.INSTANCE).getNextStartedActivity() != null) {
            // Activities asked for while the app came up are not this test's concern.
        }
        ServiceTests.component().preferencesHelper().setMkDeviceType(MkDeviceType.DEVICE);
        App.INSTANCE.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(App.INSTANCE).getNextStartedActivity());

        ServiceTests.component().preferencesHelper().setMkDeviceType(MkDeviceType.ORDER_BOARD);
        App.INSTANCE.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(App.INSTANCE).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }
}
