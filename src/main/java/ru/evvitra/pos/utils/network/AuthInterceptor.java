package ru.evvitra.pos.utils.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;

/**
 * Interceptor of the authenticated client that talks to the app's server.
 * <ul>
 * <li>Every request carries the access token as "Authorization: JWT &lt;token&gt;".</li>
 * <li>A 401 refreshes the token through AuthService.refreshToken (POST /api/device-auth/login
 * with the api token) and repeats the request once with the new token. When the server refuses
 * the api token as well, refreshToken clears the tokens, which unlinks the device.</li>
 * <li>A 403 (forbidden) or 402 (payment required) answer goes to AuthService.onForbiddenApiRes
 * with its body, which blocks the app; any successful answer goes to onOkApiRes, which lifts a
 * block.</li>
 * </ul>
 */
public class AuthInterceptor implements Interceptor {

    public static final String AUTH_HEADER = "Authorization";

    private static final int HTTP_PAYMENT_REQUIRED = 402;
    private static final int HTTP_FORBIDDEN = 403;

    private final AuthService authService;
    private final PreferencesHelper preferencesHelper;

    public AuthInterceptor(AuthService authService, PreferencesHelper preferencesHelper) {
        this.authService = authService;
        this.preferencesHelper = preferencesHelper;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(withToken(request));

        if (response.code() == 401 && authService.refreshToken()) {
            response.close();
            response = chain.proceed(withToken(request));
        }

        if (response.code() == HTTP_FORBIDDEN || response.code() == HTTP_PAYMENT_REQUIRED) {
            // peekBody leaves the body readable for the caller.
            authService.onForbiddenApiRes(response.peekBody(Long.MAX_VALUE).string());
        } else if (response.isSuccessful()) {
            authService.onOkApiRes();
        }
        return response;
    }

    private Request withToken(Request request) {
        String token = preferencesHelper.getAccessToken();
        if (token == null || token.isEmpty()) return request;
        return request.newBuilder().header(AUTH_HEADER, authService.getBuiltAccessToken()).build();
    }
}
