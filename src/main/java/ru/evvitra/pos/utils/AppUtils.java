package ru.evvitra.pos.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class AppUtils {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private AppUtils() {
    }

    /**
     * Authority of the app's FileProvider (declared in the manifest with the same name).
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static Intent obnovkaIntent(Context context, String apkPath) {
        return obnovkaIntent(context, new File(apkPath));
    }

    /**
     * The system installer intent for a downloaded APK, shared through the FileProvider.
     */
    public static Intent obnovkaIntent(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
