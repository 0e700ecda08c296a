package ru.evvitra.pos.utils.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * The app's HTTP logger: request and response lines, headers and bodies go to Timber (and so to
 * the log files that are uploaded). Shared by the authenticated and the plain OkHttp clients.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor delegate =
            new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));

    public MyHttpLoggingInterceptor() {
        delegate.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
