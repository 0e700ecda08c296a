/*
 * Builds and caches one process-wide WebKassaApi proxy: an OkHttp client with 15-second timeouts,
 * the token interceptor followed by header-only logging, and a Gson-backed Retrofit instance
 * pointed at the configured API URL. The cache is static, so settings passed after the first
 * successful call are ignored until close() clears it.
 */
package ru.evvitra.devices.print.webkassa.api;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.webkassa.WebKassaSettings;

import timber.log.Timber;

public class WebKassaConnectionFactory {

    private static final int API_DEFAULT_TIMEOUT_SEC = 15;

    private static WebKassaApi webKassaApi;

    public static WebKassaApi getConnection(Context context, WebKassaSettings webKassaSettings, final OkHttpClient nonAuthClient) throws PrintException {
        if (webKassaApi == null) {
            try {
                Gson gson = new Gson();

                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Timber.tag("WebKassaApi").d(message));
                // Тела запросов содержат токен, поэтому не логируются
                interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                final WebKassaAuthInterceptor webKassaAuthInterceptor = new WebKassaAuthInterceptor(gson, webKassaSettings, nonAuthClient);

                // Application interceptors run in the order added, so the logger sees each request
                // after the token is injected, including the retry.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .readTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .writeTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .addInterceptor(webKassaAuthInterceptor)
                        .addInterceptor(interceptor)
                        .build();

                // Retrofit rejects a base URL whose path does not end with '/', hence the appended
                // slash; a malformed apiUrl throws here and is reported as a connection
                // PrintException.
                Retrofit retrofit = new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl(webKassaSettings.apiUrl + "/")
                        .client(client)
                        .build();

                webKassaApi = retrofit.create(WebKassaApi.class);
            } catch (Exception e) {
                Timber.e(e);
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка подключения: " + e.getMessage());
            }
        }
        return webKassaApi;
    }

    /**
     * Only drops the cached proxy; the next getConnection builds a fresh client and interceptor,
     * which also discards the held token.
     */
    public static void close() {
        webKassaApi = null;
    }
}
