/*
 * Reports how a download ended. The private constructor forces callers through success(), which
 * records the path, block flag and version name, or error(), which fills those fields with empty
 * strings and false instead of null.
 */
package ru.evvitra.pos.service.events;

public class DownloadStatusEvent {
    public enum Status {
        ERROR,
        SUCCESS
    }

    public Status status;
    public String path;
    public boolean isBlock;
    public String versionName;

    private DownloadStatusEvent(Status status, String path, boolean isBlock, String versionName) {
        this.status = status;
        this.path = path;
        this.isBlock = isBlock;
        this.versionName = versionName;
    }

    public static DownloadStatusEvent success(String path, boolean isBlock, String versionName) {
        return new DownloadStatusEvent(Status.SUCCESS, path, isBlock, versionName);
    }

    /**
     * Empty strings here spare subscribers a null check on path and versionName.
     */
    public static DownloadStatusEvent error() {
        return new DownloadStatusEvent(Status.ERROR, "", false, "");
    }
}
