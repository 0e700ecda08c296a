package ru.evvitra.pos.utils.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.evvitra.pos.BuildConfig;

import timber.log.Timber;

/**
 * HTTP logging into Timber (and so into the file logs): whole bodies in debug builds, request and
 * response lines otherwise. Authorization headers are never written.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor delegate;

    public MyHttpLoggingInterceptor() {
        delegate = new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").d(message));
        delegate.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
        delegate.redactHeader("Authorization");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
