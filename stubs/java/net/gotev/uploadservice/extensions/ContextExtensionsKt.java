// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice.extensions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import net.gotev.uploadservice.UploadServiceConfig;

public final class ContextExtensionsKt {
    private ContextExtensionsKt() {
    }

    /** A broadcast that stops the upload with this id (received by UploadServiceConfig's receiver). */
    public static PendingIntent getCancelUploadIntent(Context context, String uploadId) {
        Intent intent = new Intent(UploadServiceConfig.ACTION_CANCEL)
                .setPackage(context.getPackageName())
                .putExtra(UploadServiceConfig.EXTRA_UPLOAD_ID, uploadId);
        return PendingIntent.getBroadcast(context, uploadId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
