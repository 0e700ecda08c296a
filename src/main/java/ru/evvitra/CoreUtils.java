package ru.evvitra;

import android.content.Context;

import java.io.File;

/** The type Core utils. */
public class CoreUtils {

  /** Gets the external files dir, or the internal files dir if the external one is unavailable. */
  public static File getExtFilesDir(Context context) {
    File result;
    File file = context.getExternalFilesDir(null);

    // Falls back to internal storage when the external dir is null, missing, or cannot be listed
    // (listFiles returns null).
    if (file == null || !file.exists() || file.listFiles() == null) {
      result = context.getFilesDir();
    } else {
      result = file;
    }

    return result;
  }
}
