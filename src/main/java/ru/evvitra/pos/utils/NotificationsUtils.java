/*
 * Gives the upload library a function that builds notification settings for one upload, identified
 * by its upload id. Each call builds four status configs, for in progress, completed, error and
 * cancelled, and the library picks one as the upload's state changes. Only the in-progress config
 * has an action, a Cancel button tied to that upload's cancel intent. Messages embed the library's
 * placeholders, which the library fills with live values when it shows the notification.
 */
package ru.evvitra.pos.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function2;

import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.data.UploadNotificationAction;
import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.data.UploadNotificationStatusConfig;
import net.gotev.uploadservice.extensions.ContextExtensionsKt;
import net.gotev.uploadservice.placeholders.Placeholder;

public final class NotificationsUtils {

    /**
     * The returned function keeps no state between calls; each call with a context and an upload
     * id produces a new config whose Cancel intent targets that id.
     */
    public static Function2<Context, String, UploadNotificationConfig> createUploadNotificationConfig() {
        return new Function2<Context, String, UploadNotificationConfig>() {
            // Builds everything fresh on every call, so the action lists are not shared between
            // uploads.
            @Override public UploadNotificationConfig invoke(Context context, String id) {
                // The cancel intent comes from the library's helper for this id, so pressing
                // Cancel stops only this upload.
                UploadNotificationAction cancel = new UploadNotificationAction(
                        android.R.drawable.ic_menu_close_clear_cancel,
                        "Cancel",
                        ContextExtensionsKt.getCancelUploadIntent(context, id)
                );

                // Uses the channel that UploadServiceConfig reports as its default, and false
                // keeps the ringtone off. Each status config takes, in order: title, message,
                // small icon, 0 for the icon colour, no large icon, no click intent, its action
                // list, then two flags and no dismiss intent. String.format inserts each
                // placeholder through its text form. The Cancel action is copied from the
                // singleton list into an ArrayList so the config gets a list that can be changed,
                // and the three end states get empty lists, so they show no buttons.
                return new UploadNotificationConfig(
                        UploadServiceConfig.getDefaultNotificationChannel(),
                        false,
                        new UploadNotificationStatusConfig(
                                "Upload",
                                String.format(
                                        "Uploading at %s (%s)",
                                        Placeholder.UploadRate,
                                        Placeholder.Progress
                                ),
                                android.R.drawable.ic_menu_upload,
                                0,
                                null,
                                null,
                                new ArrayList<>(Collections.singletonList(cancel)),
                                false,
                                true,
                                null
                        ),
                        new UploadNotificationStatusConfig(
                                "Upload",
                                String.format(
                                        "Upload completed successfully in %s",
                                        Placeholder.ElapsedTime
                                ),
                                android.R.drawable.ic_menu_upload,
                                0,
                                null,
                                null,
                                new ArrayList<UploadNotificationAction>(3),
                                false,
                                true,
                                null
                        ),
                        new UploadNotificationStatusConfig(
                                "Upload",
                                "Error during upload",
                                android.R.drawable.ic_menu_upload,
                                0,
                                null,
                                null,
                                new ArrayList<UploadNotificationAction>(3),
                                false,
                                true,
                                null
                        ),
                        new UploadNotificationStatusConfig(
                                "Upload",
                                "Upload cancelled",
                                android.R.drawable.ic_menu_upload,
                                0,
                                null,
                                null,
                                new ArrayList<UploadNotificationAction>(3),
                                false,
                                true,
                                null
                        )
                );
            }
        };
    }
}
