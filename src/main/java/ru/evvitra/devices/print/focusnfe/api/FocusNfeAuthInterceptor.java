package ru.evvitra.devices.print.focusnfe.api;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The API authenticates with HTTP Basic: the token as the user name and an empty password.
 */
public class FocusNfeAuthInterceptor implements Interceptor {
    private final String credentials;

    public FocusNfeAuthInterceptor(String token) {
        this.credentials = Credentials.basic(token, "");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", credentials)
                .build();
        return chain.proceed(request);
    }
}
