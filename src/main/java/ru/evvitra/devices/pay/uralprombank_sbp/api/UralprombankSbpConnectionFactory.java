package ru.evvitra.devices.pay.uralprombank_sbp.api;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.uralprombank_sbp.UralprombankSbpSettings;

import timber.log.Timber;

/**
 * Builds the SBP API client once and keeps it until close(). Every request carries the settings'
 * token as a bearer Authorization header.
 */
public class UralprombankSbpConnectionFactory {

    private static final int API_DEFAULT_TIMEOUT_SEC = 30;

    private static UralprombankSbpApi api;

    public static synchronized UralprombankSbpApi getConnection(final Context context, final Gson gson,
                                                                final UralprombankSbpSettings settings) throws PayException {
        if (api == null) {
            try {
                final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                        message -> Timber.tag("UralprombankSbpApi").d(message));
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                logging.redactHeader("Authorization");

                final OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .readTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .writeTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                .header("Authorization", "Bearer " + settings.token)
                                .build()))
                        .addInterceptor(logging)
                        .build();

                api = new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl(settings.apiUrl.endsWith("/") ? settings.apiUrl : settings.apiUrl + "/")
                        .client(client)
                        .build()
                        .create(UralprombankSbpApi.class);
            } catch (Exception e) {
                Timber.e(e);
                throw new PayException("Ошибка подключения: " + e.getMessage());
            }
        }
        return api;
    }

    public static synchronized void close() {
        api = null;
    }
}
