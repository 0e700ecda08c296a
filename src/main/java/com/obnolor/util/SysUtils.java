package com.obnolor.util;

/**
 * Where the printer library keeps its files (the app's files directory).
 */
public final class SysUtils {

    private static String filesPath;

    private SysUtils() {
    }

    public static void setFilesPath(String path) {
        filesPath = path;
    }

    public static String getFilesPath() {
        return filesPath;
    }
}
