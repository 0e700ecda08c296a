package com.obnolor.util;

/**
 * Where the printer library keeps its files (logs, images to print).
 */
public class SysUtils {
    private static String filesPath = ".";

    public static void setFilesPath(String path) {
        filesPath = path;
    }

    public static String getFilesPath() {
        return filesPath;
    }
}
