/*
 * Builds and caches a single Retrofit TitanApi shared by all callers. It is configured with a Gson
 * instance that parses error lists through ErrorTypeAdapter, basic and digest authentication from
 * the settings' login and password, fixed 60-second timeouts and HTTP body logging. The settings
 * are read only when no cached instance exists. close discards both the instance and the
 * authentication cache, so the next getConnection builds a fresh client. Any failure while
 * building is logged and rethrown as a connection PrintException.
 */
package ru.evvitra.devices.print.titan.api;

import android.content.Context;

import com.burgstaller.okhttp.AuthenticationCacheInterceptor;
import com.burgstaller.okhttp.CachingAuthenticatorDecorator;
import com.burgstaller.okhttp.DispatchingAuthenticator;
import com.burgstaller.okhttp.basic.BasicAuthenticator;
import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.titan.TitanSettings;
import ru.evvitra.devices.print.titan.api.model.BaseRes;

import timber.log.Timber;

public class TitanConnectionFactory {

    private static final int API_DEFAULT_TIMEOUT_SEC = 60;
    public static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * Per-host authenticators remembered after a challenge succeeds. The map is shared between the
     * authenticator decorator and the cache interceptor so later requests can send credentials up
     * front.
     */
    static final Map<String, CachingAuthenticator> authCache = new ConcurrentHashMap<>();

    /**
     * Created lazily on the first getConnection call and reset by close.
     */
    private static TitanApi titanApi;

    public static TitanApi getConnection(Context context, final TitanSettings settings) throws PrintException {
        if (titanApi == null) {
            try {
                // The anonymous subclass captures the generic type List<BaseRes.Error>, so the
                // adapter applies wherever a field has exactly that type.
                Type type = new TypeToken<List<BaseRes.Error>>() {
                }.getType();
                //Create the value deserializer and register it to Gson
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(type, new ErrorTypeAdapter())
                        .create();

                //using retrofit 2 to call the REST api
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Timber.tag("TitanApi").d(message);
                    }
                });
                // BODY level logs headers as well as full request and response bodies.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // keep credentials out of the log
                loggingInterceptor.redactHeader(AUTHORIZATION_HEADER);

                Credentials credentials = new Credentials(settings.login, settings.password);

                // prepare the Authenticator
                final BasicAuthenticator basicAuthenticator = new BasicAuthenticator(credentials);
                final DigestAuthenticator digestAuthenticator = new DigestAuthenticator(credentials);

                // prepare the dispatching authenticator
                DispatchingAuthenticator authenticator = new DispatchingAuthenticator.Builder()
                        .with("digest", digestAuthenticator)
                        .with("basic", basicAuthenticator)
                        .build();


                // set dispatcher parallel connections count to 1
                Dispatcher dispatcher = new Dispatcher();
                // These limits apply to calls queued asynchronously; with both set to one, such
                // calls run one after another.
                dispatcher.setMaxRequests(1);
                dispatcher.setMaxRequestsPerHost(1);

                // Application interceptors run in the order added: the PATCH rewrite first, then
                // the cached-credential interceptor, then logging. As a result, the log shows the
                // rewritten POST request.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .readTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .writeTimeout(API_DEFAULT_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .dispatcher(dispatcher)
                        .retryOnConnectionFailure(true)
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {

                                Request original = chain.request();
                                String method = original.method();
                                Request request;

                                // PATCH is sent as POST with a method override header
                                if (method.equalsIgnoreCase("PATCH")) {
                                    request = original.newBuilder()
                                            .post(original.body())
                                            .addHeader("x-http-method-override", method)
                                            .build();
                                } else {
                                    request = original;
                                }
                                Response response = chain.proceed(request);
                                return response;
                            }
                        })
                        .authenticator(new CachingAuthenticatorDecorator(authenticator, authCache))
                        .addInterceptor(new AuthenticationCacheInterceptor(authCache))
                        .addInterceptor(loggingInterceptor)
                        .build();

                Retrofit retrofit = new Retrofit
                        .Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl(settings.apiUrl + "/")
                        .client(client)
                        .build();

                titanApi = retrofit.create(TitanApi.class);
            } catch (Exception e) {
                Timber.e(e);
                throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Ошибка подключения: " + e.getMessage());
            }
        }
        return titanApi;
    }

    public static void close() {
        titanApi = null;
        authCache.clear();
    }
}
