package ru.evvitra.pos.service.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.ui.splash.SplashActivity;

/**
 * Keeps the app in the foreground, with an ongoing notification naming the cashier, while a user
 * session is open. AppAuthService starts it with START_FOREGROUND_ACTION and the User in
 * USER_EXTRA, and stops it with STOP_FOREGROUND_ACTION.
 */
public class ForegroundService extends Service {

    public static final String START_FOREGROUND_ACTION = "START_FOREGROUND_ACTION";
    public static final String STOP_FOREGROUND_ACTION = "STOP_FOREGROUND_ACTION";
    public static final String USER_EXTRA = "USER_EXTRA";
    private static final String CHANNEL_ID = "foreground";
    private static final int NOTIFICATION_ID = 101;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (START_FOREGROUND_ACTION.equals(action)) {
            User user = (User) intent.getSerializableExtra(USER_EXTRA);
            startForeground(NOTIFICATION_ID, createNotification(user));
        } else if (STOP_FOREGROUND_ACTION.equals(action)) {
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private Notification createNotification(User user) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // A tap brings the app back through the start screen, which routes to the open session.
        PendingIntent openApp = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
        String userName = user != null && user.getName() != null ? user.getName() : "";
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_user)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.foreground_session_text, userName))
                .setContentIntent(openApp)
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
