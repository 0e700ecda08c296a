// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.data.UploadNotificationStatusConfig;
import net.gotev.uploadservice.placeholders.Placeholder;

import okhttp3.Call;

/** Runs uploads in the background, one at a time, and lets them be stopped by id. */
public final class UploadService {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "upload-service");
        t.setDaemon(true);
        return t;
    });
    /** Uploads not yet finished, by id; the value is the HTTP call in flight, if any. */
    static final Map<String, Call[]> RUNNING = new ConcurrentHashMap<>();

    private UploadService() {
    }

    /** Builds one HTTP request of an upload. */
    public interface RequestSource {
        okhttp3.Request build() throws java.io.IOException;
    }

    /**
     * Stand-in plumbing for the request classes: sends the request with the configured client,
     * trying again up to maxRetries times, and runs onSuccess after a 2xx answer.
     */
    public static void start(String uploadId, RequestSource source, int maxRetries, Runnable onSuccess) {
        Call[] inFlight = new Call[1];
        RUNNING.put(uploadId, inFlight);
        EXECUTOR.execute(() -> {
            long started = System.currentTimeMillis();
            notify(uploadId, "progress", 0, 0);
            for (int attempt = 0; attempt <= maxRetries; attempt++) {
                if (RUNNING.get(uploadId) != inFlight) {
                    notify(uploadId, "cancelled", 0, 0);
                    return;
                }
                try {
                    okhttp3.Request request = source.build();
                    inFlight[0] = UploadServiceConfig.httpStack.getClient().newCall(request);
                    try (okhttp3.Response response = inFlight[0].execute()) {
                        if (response.isSuccessful()) {
                            RUNNING.remove(uploadId, inFlight);
                            onSuccess.run();
                            notify(uploadId, "success", System.currentTimeMillis() - started,
                                    request.body() == null ? 0 : request.body().contentLength());
                            return;
                        }
                    }
                } catch (java.io.IOException e) {
                    // A cancelled call or a network error; the loop decides whether to try again.
                }
            }
            boolean cancelled = RUNNING.get(uploadId) != inFlight;
            RUNNING.remove(uploadId, inFlight);
            notify(uploadId, cancelled ? "cancelled" : "error", 0, 0);
        });
    }

    public static void stopUpload(String uploadId) {
        Call[] call = RUNNING.remove(uploadId);
        if (call != null && call[0] != null) {
            call[0].cancel();
        }
    }

    public static void stopAllUploads() {
        for (String id : RUNNING.keySet()) {
            stopUpload(id);
        }
    }

    /** Shows the upload's state with the configured look; states are progress/success/error/cancelled. */
    static void notify(String uploadId, String state, long elapsedMillis, long bytes) {
        Context context = UploadServiceConfig.context;
        if (context == null || UploadServiceConfig.notificationConfigFactory == null) {
            return;
        }
        UploadNotificationConfig config = UploadServiceConfig.notificationConfigFactory.invoke(context, uploadId);
        UploadNotificationStatusConfig status;
        switch (state) {
            case "success": status = config.success; break;
            case "error": status = config.error; break;
            case "cancelled": status = config.cancelled; break;
            default: status = config.progress;
        }
        long seconds = Math.max(1, elapsedMillis / 1000);
        String message = status.message
                .replace(Placeholder.ElapsedTime.value, seconds + " s")
                .replace(Placeholder.UploadRate.value, (bytes * 8 / 1000 / seconds) + " kbit/s")
                .replace(Placeholder.Progress.value, "progress".equals(state) ? "0%" : "100%");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, config.notificationChannelId)
                .setContentTitle(status.title)
                .setContentText(message)
                .setSmallIcon(status.iconResourceID)
                .setAutoCancel(status.autoClear)
                .setOngoing("progress".equals(state));
        for (net.gotev.uploadservice.data.UploadNotificationAction action : status.actions) {
            builder.addAction(action.icon, action.title, action.intent);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(uploadId.hashCode(), builder.build());
    }
}
