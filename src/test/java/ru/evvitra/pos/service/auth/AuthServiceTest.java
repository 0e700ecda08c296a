package ru.evvitra.pos.service.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.App;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.foreground.ForegroundService;
import ru.evvitra.pos.service.navigation.NavigationItem;

@RunWith(RobolectricTestRunner.class)
public class AuthServiceTest {

    private static User user(String id, String... slugs) {
        User user = new User();
        user.setId(id);
        user.setName("Иванова Анна");
        user.setRoleSlugs(Arrays.asList(slugs));
        return user;
    }

    /** A user session keeps the foreground service (with its notification) until it is closed. */
    @Test
    public void sessionRunsTheForegroundServiceUntilClosed() {
        AuthService auth = ServiceTests.component().authService();
        while (shadowOf(App.INSTANCE).getNextStartedService() != null) {
            // Services started while the app came up are not this test's concern.
        }
        auth.startUserSession(user("staff-1", "tablet_sales"));
        assertTrue(auth.checkUserSession());

        Intent start = shadowOf(App.INSTANCE).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), start.getComponent().getClassName());
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue(shadowOf(notification).getContentText().toString().contains("Иванова Анна"));

        auth.closeSession();
        assertFalse(auth.checkUserSession());
        Intent stop = shadowOf(App.INSTANCE).getNextStartedService();
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // The board user runs without it.
        auth.startUserSession(user("-1"));
        assertNull(shadowOf(App.INSTANCE).getNextStartedService());
    }

    /** Menu items open by the role's "tablet_<item>" slugs, with the special cases of taps and equipment. */
    @Test
    public void permissionsFollowTheRoleSlugs() {
        AuthService auth = ServiceTests.component().authService();
        PreferencesHelper prefs = ServiceTests.component().preferencesHelper();
        auth.startUserSession(user("staff-1", "tablet_sales", "tablet_journal"));

        assertTrue(auth.checkPermission(NavigationItem.SALES));
        assertTrue(auth.checkPermission(NavigationItem.JOURNAL));
        assertFalse(auth.checkPermission(NavigationItem.RETURN));
        assertTrue(auth.checkPermission(NavigationItem.INVENTORY));
        assertFalse(auth.checkPermission(NavigationItem.EQUIPMENT));
        assertFalse(auth.checkPermission(NavigationItem.TIME_SHEET));
        prefs.setBeerOnTap(false);
        assertFalse(auth.checkPermission(NavigationItem.TAPS_LIST));
        prefs.setBeerOnTap(true);
        assertTrue(auth.checkPermission(NavigationItem.TAPS_LIST));

        // A role without slugs is not limited.
        auth.startUserSession(user("staff-2"));
        assertTrue(auth.checkPermission(NavigationItem.RETURN));
    }
}
