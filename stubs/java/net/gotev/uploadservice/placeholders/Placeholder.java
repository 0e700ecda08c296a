// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice.placeholders;

/** Tokens in notification texts, replaced with live values when a notification is shown. */
public enum Placeholder {
    ElapsedTime("[[ELAPSED_TIME]]"),
    UploadRate("[[UPLOAD_RATE]]"),
    Progress("[[PROGRESS]]");

    public final String value;

    Placeholder(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
