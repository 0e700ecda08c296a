// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice.data;

import android.app.PendingIntent;

/** A button of an upload notification. */
public class UploadNotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public UploadNotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
