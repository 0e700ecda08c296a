package ru.evvitra.devices.pay.prosegur.api;

import android.content.Context;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.pay.prosegur.ProsegurSettings;

import timber.log.Timber;

public class ProsegurConnectionFactory {

    private static final int API_DEFAULT_CONNECT_TIMEOUT_SEC = 15;
    /**
     * Reads may wait 30 * 60 = 1800 seconds, so a sale or dispense call can stay open up to thirty
     * minutes for the device's answer; connect and write use 15 seconds.
     */
    private static final int API_DEFAULT_TIMEOUT_SEC         = 30 * 60;

    /**
     * Built with the settings of the first getConnection call, so changed settings apply only
     * after close.
     */
    private static ProsegurApi prosegurApi;

    public static ProsegurApi getConnection(final Context context, final ProsegurSettings prosegurSettings, final OkHttpClient noAuthOkHttpClient) throws PrintException {
        if (prosegurApi == null) {
            try {
                final Gson gson = new Gson();
                // Accepts any server certificate of the device
                final TrustManager[] ignoreHostContext = {new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }};

                SSLContext createSocketContext;
                try {
                    // Failures here are wrapped in RuntimeException and turned into PrintException
                    // by the outer catch.
                    createSocketContext = SSLContext.getInstance("SSL");
                    createSocketContext.init(null, ignoreHostContext, new SecureRandom());
                } catch (final Exception e) {
                    Timber.e(e);
                    throw new RuntimeException(e);
                }
                final SSLSocketFactory ignoreSslSocketFactory = createSocketContext.getSocketFactory();

                final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                        message -> Timber.tag("ProsegurApi").d(message));
                // BASIC logs only the request and response lines, not headers, so the
                // Authorization value is not written. The auth interceptor's login client logs
                // through this same instance.
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

                final ProsegurAuthInterceptor authInterceptor =
                        new ProsegurAuthInterceptor(gson, prosegurSettings, logging, ignoreHostContext, ignoreSslSocketFactory);

                final OkHttpClient client = new OkHttpClient.Builder()
                        .hostnameVerifier((hostname, session) -> true)
                        .sslSocketFactory(ignoreSslSocketFactory, (X509TrustManager) ignoreHostContext[0])
                        .connectTimeout(API_DEFAULT_CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .readTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .writeTimeout(API_DEFAULT_CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .addInterceptor(authInterceptor)
                        .addInterceptor(logging)
                        .build();

                final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl(String.format("https://%s:%d/", prosegurSettings.ip, prosegurSettings.port))
                        .client(client);
                prosegurApi = retrofitBuilder.build().create(ProsegurApi.class);

            } catch (final Exception e) {
                Timber.e(e);
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Connection error: " + e.getMessage());
            }
        }
        return prosegurApi;
    }


    /**
     * The next getConnection builds a new client and auth interceptor, so the cached token is
     * dropped and the device is logged into again on the next request.
     */
    public static void close() {
        prosegurApi = null;
    }
}
