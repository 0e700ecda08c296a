/*
 * Adds a login token to each API request of the cash device. On first use it posts the configured
 * credentials to the device's login endpoint through its own client and caches the token; on a 401
 * it logs in again and repeats the request once. The cached token is read and replaced only under
 * the instance lock, and the login itself runs inside that lock, so concurrent requests wait for a
 * single login. Login failures surface as IOException, which Retrofit delivers to the caller's
 * onFailure.
 */
package ru.evvitra.devices.pay.prosegur.api;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.evvitra.devices.pay.prosegur.ProsegurSettings;
import ru.evvitra.devices.pay.prosegur.api.model.AuthorizeReq;
import ru.evvitra.devices.pay.prosegur.api.model.AuthorizeRes;

public class ProsegurAuthInterceptor implements Interceptor {

    public static final int    BYTE_COUNT_LIMIT   = 64 * 1024;
    public static final String AUTH_HEADER        = "Authorization";
    private static      MediaType API_JSON_MEDIA_TIPE = MediaType.parse("application/json");

    private final int          API_DEFAULT_TIMEOUT_SEC = 15;
    private final OkHttpClient noAuthOkHttpClient;
    /**
     * Null until the first login. It is sent as the whole Authorization value, with no scheme
     * prefix.
     */
    private       String       currentToken;

    private Gson             gson;
    private ProsegurSettings prosegurSettings;

    public ProsegurAuthInterceptor(final Gson gson, ProsegurSettings prosegurSettings, HttpLoggingInterceptor httpLoggingInterceptor,
                                   final TrustManager[] ignoreHostContext, final SSLSocketFactory ignoreSslSocketFactory) {
        this.gson = gson;
        this.prosegurSettings = prosegurSettings;

        // A separate client without this interceptor, so the login request does not recurse into
        // intercept. Each of its timeouts is 15 * 2 = 30 seconds.
        this.noAuthOkHttpClient = new OkHttpClient.Builder()
                .hostnameVerifier((hostname, session) -> true)
                .sslSocketFactory(ignoreSslSocketFactory, (X509TrustManager) ignoreHostContext[0])
                .connectTimeout(API_DEFAULT_TIMEOUT_SEC * 2, TimeUnit.SECONDS)
                .readTimeout(API_DEFAULT_TIMEOUT_SEC * 2, TimeUnit.SECONDS)
                .writeTimeout(API_DEFAULT_TIMEOUT_SEC * 2, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        String token;
        synchronized (this) {
            if (TextUtils.isEmpty(currentToken)) {
                currentToken = refreshToken();
            }
            token = currentToken;
        }


        final Request.Builder builder = chain.request().newBuilder();
        Response response = chain.proceed(builder.header(AUTH_HEADER, token).build());
        // Token expired: log in again and repeat the request once
        if (response.code() == 401) {
            // The first response must be closed before proceeding again on the same chain.
            response.close();
            synchronized (this) {
                // If another thread refreshed the token while this request was in flight, its
                // token is reused; only the token that got the 401 triggers a login. A second 401
                // is returned as is.
                if (token.equals(currentToken)) {
                    currentToken = refreshToken();
                }
                token = currentToken;
            }
            response = chain.proceed(builder.header(AUTH_HEADER, token).build());
        }
        return response;
    }

    private String refreshToken() throws IOException {
        final Request request = new Request.Builder()
                .post(RequestBody.create(API_JSON_MEDIA_TIPE, gson.toJson(new AuthorizeReq(prosegurSettings.login, prosegurSettings.password))))
                .url(String.format("https://%s:%d/api/Authentication/login", prosegurSettings.ip, prosegurSettings.port))
                .build();

        try (final Response response = noAuthOkHttpClient.newCall(request).execute()) {

            String json = response.body().string();
            AuthorizeRes authorizeRes = gson.fromJson(json, AuthorizeRes.class);

            if (!response.isSuccessful()) {
                throw new IOException(authorizeRes != null ? authorizeRes.message : "Login failed: HTTP " + response.code());
            }
            if (authorizeRes == null || TextUtils.isEmpty(authorizeRes.token)) {
                throw new IOException("Login response contains no token");
            }

            return authorizeRes.token;


        }
    }


}
