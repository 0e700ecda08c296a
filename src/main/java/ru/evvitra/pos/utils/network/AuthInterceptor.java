package ru.evvitra.pos.utils.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;

/**
 * Client side of the app's own API:
 * <ul>
 * <li>each request goes to the API server currently set in the preferences (ne-update may move
 * it after the Retrofit instance was built) and carries the access token;</li>
 * <li>a 401 refreshes the token once through AuthService and repeats the request;</li>
 * <li>403 (forbidden) and 402 (payment required) block the till with the server's message, and
 * any successful answer lifts the block.</li>
 * </ul>
 */
public class AuthInterceptor implements Interceptor {

    public static final String AUTH_HEADER = "Authorization";

    private final AuthService authService;
    private final PreferencesHelper preferencesHelper;

    public AuthInterceptor(AuthService authService, PreferencesHelper preferencesHelper) {
        this.authService = authService;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = toCurrentServer(chain.request());
        Response response = chain.proceed(withToken(request));

        if (response.code() == 401 && authService.refreshToken()) {
            response.close();
            response = chain.proceed(withToken(request));
        }

        if (response.code() == 403 || response.code() == 402) {
            authService.onForbiddenApiRes(response.peekBody(Long.MAX_VALUE).string());
        } else if (response.isSuccessful()) {
            authService.onOkApiRes();
        }
        return response;
    }

    private Request withToken(Request request) {
        if (!authService.isHasToken()) {
            return request;
        }
        return request.newBuilder().header(AUTH_HEADER, authService.getBuiltAccessToken()).build();
    }

    private Request toCurrentServer(Request request) {
        HttpUrl server = HttpUrl.parse(preferencesHelper.getApiServer());
        if (server == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
