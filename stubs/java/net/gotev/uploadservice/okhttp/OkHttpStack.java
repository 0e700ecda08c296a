// Stand-in for android-upload-service 4.x (net.gotev.uploadservice), which is not served.
package net.gotev.uploadservice.okhttp;

import okhttp3.OkHttpClient;

/** The HTTP client uploads are sent with. */
public class OkHttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
