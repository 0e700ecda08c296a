// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function2;

import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.okhttp.OkHttpStack;

/** Global upload settings: context, notification channel and config, HTTP client. */
public final class UploadServiceConfig {
    public static final String ACTION_CANCEL = "net.gotev.uploadservice.action.cancel";
    public static final String EXTRA_UPLOAD_ID = "uploadId";

    static Application context;
    private static String defaultNotificationChannel;
    static OkHttpStack httpStack;
    static Function2<Context, String, UploadNotificationConfig> notificationConfigFactory;

    private UploadServiceConfig() {
    }

    public static void initialize(Application context, String defaultNotificationChannel, boolean debug) {
        UploadServiceConfig.context = context;
        UploadServiceConfig.defaultNotificationChannel = defaultNotificationChannel;
        IntentFilter filter = new IntentFilter(ACTION_CANCEL);
        BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                UploadService.stopUpload(intent.getStringExtra(EXTRA_UPLOAD_ID));
            }
        };
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(cancelReceiver, filter);
        }
    }

    public static String getDefaultNotificationChannel() {
        return defaultNotificationChannel;
    }

    public static void setHttpStack(OkHttpStack stack) {
        httpStack = stack;
    }

    public static void setNotificationConfigFactory(Function2<Context, String, UploadNotificationConfig> factory) {
        notificationConfigFactory = factory;
    }
}
