/*
 * Builds and caches a single FocusNfeApi in a static field. The first getConnection call creates
 * the OkHttp client, with the auth and logging interceptors and 15-second timeouts. It also
 * creates Retrofit with the given Gson and the settings' URL. Later calls return the cached
 * instance and ignore their arguments until close() clears it, so changed settings take effect
 * only after close().
 */
package ru.evvitra.devices.print.focusnfe.api;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.evvitra.core.data.bo.country_additional.brazil.OrganizationTaxData;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.focusnfe.FocusNfeSettings;

import timber.log.Timber;

public class FocusNfeConnectionFactory {

    private static final int API_DEFAULT_TIMEOUT_SEC = 15;
    private static FocusNfeApi focusNfeApi;

    public static FocusNfeApi getConnection(Context context, Gson gson, FocusNfeSettings settings, OrganizationTaxData organizationParams) throws PrintException {

        if(focusNfeApi == null){
            try {
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Timber.tag("FocusNfe").d(message);
                    }
                });
                // BASIC level logs request and response lines only under the "FocusNfe" tag.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

                // The homologation token is used when isTestEnvironment is set, and the production
                // token otherwise.
                FocusNfeAuthInterceptor authToken = new FocusNfeAuthInterceptor(settings.isTestEnvironment? organizationParams.tokenHomologation : organizationParams.token);

                OkHttpClient client = new OkHttpClient.Builder().
                        connectTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS).
                        readTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS).
                        writeTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS).
                        addInterceptor(authToken).
                        addInterceptor(interceptor).build();

                Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).
                        baseUrl(settings.getApiUrl() + "/").client(client).build();

                focusNfeApi = retrofit.create(FocusNfeApi.class);

            }catch (Exception e){
                Timber.e(e);
                // Any exception while building, such as a malformed base URL rejected by Retrofit,
                // leaves the cache null and becomes an ERROR_CONNECTION PrintException.
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION,"Connection error: " + e.getMessage());
            }
        }

        return focusNfeApi;
    }

    public static void close(){
        // The next getConnection call rebuilds the client with whatever settings and tokens it
        // receives.
        focusNfeApi = null;
    }
}
