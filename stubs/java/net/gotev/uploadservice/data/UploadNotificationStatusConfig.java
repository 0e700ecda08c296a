// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice.data;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;

/** How the notification looks in one upload state. */
public class UploadNotificationStatusConfig {
    public final String title;
    public final String message;
    public final int iconResourceID;
    public final int iconColorInt;
    public final Bitmap largeIcon;
    public final PendingIntent clickIntent;
    public final ArrayList<UploadNotificationAction> actions;
    public final boolean clearOnAction;
    public final boolean autoClear;
    public final PendingIntent onDismissed;

    public UploadNotificationStatusConfig(String title, String message, int iconResourceID, int iconColorInt,
                                          Bitmap largeIcon, PendingIntent clickIntent,
                                          ArrayList<UploadNotificationAction> actions, boolean clearOnAction,
                                          boolean autoClear, PendingIntent onDismissed) {
        this.title = title;
        this.message = message;
        this.iconResourceID = iconResourceID;
        this.iconColorInt = iconColorInt;
        this.largeIcon = largeIcon;
        this.clickIntent = clickIntent;
        this.actions = actions;
        this.clearOnAction = clearOnAction;
        this.autoClear = autoClear;
        this.onDismissed = onDismissed;
    }
}
