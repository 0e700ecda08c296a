/*
 * Adds an Authorization header holding the token kept in preferences, and on a 401 clears that
 * token, signs in again and replays the request once. refreshToken first fetches a uuid and a data
 * string from the auth key endpoint. It then signs that data through EgaisService, posts the uuid
 * and the Base64 signature to the simple sign-in endpoint, and builds a Bearer value from the
 * returned token. Both calls use a separate client.
 */
package ru.evvitra.pos.service.marking.auth;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.auth.AuthKeyRes;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.auth.SimpleSignInReq;
import ru.evvitra.pos.data.remote.model.crpt.trueapi.auth.SimpleSignInRes;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.egais.Pkcs11CallerException;
import ru.evvitra.pos.service.marking.CrptService;

import timber.log.Timber;

public class TrueApiAuthSimpleSignInInterceptor implements Interceptor {

    private PreferencesHelper preferencesHelper;
    private final EgaisService egaisService;
    private final Gson gson;
    private final OkHttpClient noAuthOkHttpClient;
    
    public TrueApiAuthSimpleSignInInterceptor(Gson gson, PreferencesHelper preferencesHelper, EgaisService egaisService, OkHttpClient noAuthOkHttpClient) {
        this.gson = gson;
        this.preferencesHelper = preferencesHelper;
        this.egaisService = egaisService;
        this.noAuthOkHttpClient = noAuthOkHttpClient;
    }

    public static final String AUTH_HEADER = "Authorization";

    /**
     * Maps a missing stored token to an empty string, so intercept sets the header on every first
     * attempt.
     */
    private String getAuthToken() {
        String token = preferencesHelper.getTrueApiSimpleAuthToken();
        return token == null ? "" : token;
    }

    private void setAuthToken(String token) {
        preferencesHelper.setTrueApiSimpleAuthToken(token);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {


        Request.Builder rb = chain.request().newBuilder();
        Response response = chain.proceed(rb.header(AUTH_HEADER, getAuthToken()).build());

        if (response.code() == 401) { // При неверном токене авторизации обновляем токен
            response.close();
            // Clearing first means a failed refresh leaves an empty token stored, not the rejected
            // one.
            setAuthToken("");
            String newApiKey = refreshToken();
            // The stored value already contains the Bearer prefix, so it is sent unchanged on
            // later requests.
            setAuthToken(newApiKey);

            // The replayed response is returned without checking it, so a second 401 reaches the
            // caller.
            return chain.proceed(rb.header(AUTH_HEADER, newApiKey).build());
        }

        return response;
    }

    public String refreshToken() throws IOException{

        Timber.d("Try to refresh token.");

        {
            Request request = new Request.Builder()
                    .get()
                    .header("accept", "application/json")
                    .url(CrptService.getAuthServerUrl(preferencesHelper) + "/api/v3/true-api/auth/key")
                    .build();
            AuthKeyRes authKeyRes;
            try (Response response = noAuthOkHttpClient.newCall(request).execute()) {

                try {
                    // The body is parsed before the status check so that the errorMessage of an
                    // error reply can become the exception text.
                    authKeyRes = gson.fromJson(response.body().string(), AuthKeyRes.class);
                } catch (JsonParseException e) {
                    throw new IOException("Refresh token error! (AuthKey)", e);
                }

                // Example: a 403 with errorMessage set throws that message, while a 403 with an
                // empty message, or a null parse result, throws the generic AuthKey text.
                if (!response.isSuccessful() || authKeyRes == null) {
                    throw new IOException(authKeyRes != null && !TextUtils.isEmpty(authKeyRes.errorMessage) ? authKeyRes.errorMessage : "Refresh token error! (AuthKey)");
                }
            }

            byte[] signedData;
            try {
                // The server-supplied data string is what gets signed; authKeyRes cannot be null
                // here because the check above would have thrown.
                signedData = egaisService.sign(authKeyRes.data.getBytes(), true);
            } catch (Pkcs11CallerException e) {
                throw new IOException(e);
            }
            // The request pairs the uuid from the first call with the signature of its data.
            SimpleSignInReq req = new SimpleSignInReq(authKeyRes.uuid, Base64.encodeToString(signedData, Base64.DEFAULT));
            request = new Request.Builder()
                    .post(RequestBody.create(gson.toJson(req), MediaType.parse("application/json")))
                    .url(CrptService.getAuthServerUrl(preferencesHelper) + "/api/v3/true-api/auth/simpleSignIn")
                    .build();
            SimpleSignInRes simpleSignInRes;
            try (Response response = noAuthOkHttpClient.newCall(request).execute()) {
                try {
                    simpleSignInRes = gson.fromJson(response.body().string(), SimpleSignInRes.class);
                } catch (JsonParseException e) {
                    throw new IOException("Refresh token error! (SimpleSignIn)", e);
                }
                if (!response.isSuccessful() || simpleSignInRes == null) {
                    throw new IOException(simpleSignInRes != null && !TextUtils.isEmpty(simpleSignInRes.errorMessage) ? simpleSignInRes.errorMessage : "Refresh token error! (SimpleSignIn)");
                }
            }
            // Returns the full header value: a token abc becomes "Bearer abc".
            return "Bearer " + simpleSignInRes.token;
        }
    }
}
