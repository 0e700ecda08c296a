package ru.evvitra.pos.utils.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * The app's HTTP logger: request and response lines, headers and bodies go to Timber (and so to
 * the log files that are uploaded), with the Authorization header and the token fields of bodies
 * masked. Shared by the authenticated and the plain OkHttp clients.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    /** A token field of a JSON body with its value, for example "api_token":"…". */
    private static final Pattern TOKEN_FIELD = Pattern.compile("(\"(?:api|access)_token\"\\s*:\\s*)\"[^\"]*\"");

    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor(
            message -> Timber.tag("OkHttp").d(TOKEN_FIELD.matcher(message).replaceAll("$1\"██\"")));

    public MyHttpLoggingInterceptor() {
        delegate.setLevel(HttpLoggingInterceptor.Level.BODY);
        delegate.redactHeader("Authorization");
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
