/*
 * Thin static wrappers that forward each call unchanged to the object passed in and return its
 * result. Nothing here checks the API level, so callers must guard calls to APIs newer than their
 * minimum SDK themselves, as App does before creating a notification channel.
 */
package ru.evvitra.pos;

import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Intent;

import ru.evvitra.devices.print.multisoft.FiscalCoreServiceConnection;
import ru.evvitra.pos.ui.base.BaseActivity;

public final class ApiCompat {

    public static int checkSelfPermission(BaseActivity it, String permission) {
        return it.checkSelfPermission(permission);
    }

    /**
     * NotificationChannel exists only from API 26 (Android O), so call this only behind a
     * Build.VERSION.SDK_INT check.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static ComponentName startForegroundService(FiscalCoreServiceConnection it, Intent service) {
        return it.startForegroundService(service);
    }

    public static Object getSystemService(App it, Class cls) {
        return it.getSystemService(cls);
    }

    public static void requestPermissions(BaseActivity it, String[] permissions, int requestCode) {
        it.requestPermissions(permissions, requestCode);
    }
}
