package ru.evvitra.pos;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;

/**
 * Outside services the app calls at fixed host names (the DaData lookup, the marking system) are
 * reached on loopback: every OkHttp client that ApplicationModule builds passes the logging
 * interceptor, which here sends a request for a routed host name to the stand-in's address instead.
 */
@Implements(MyHttpLoggingInterceptor.class)
public class ShadowRemoteHosts {

    /** Host name to the stand-in's base URL (http://127.0.0.1:port). */
    public static final Map<String, String> ROUTES = new ConcurrentHashMap<>();

    @Implementation
    protected Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String target = ROUTES.get(request.url().host());
        if (target == null) return chain.proceed(request);
        HttpUrl to = HttpUrl.get(target);
        return chain.proceed(request.newBuilder()
                .url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build())
                .build());
    }
}
