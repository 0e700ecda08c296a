/*
 * Adds an X-API-KEY header to outgoing requests. If the organization data in the current device
 * context holds a tokenGisMt, that value is sent and nothing else is done. Otherwise the key
 * stored in preferences is sent. On a 401 the stored key is cleared, a fixed payload is signed
 * through EgaisService and exchanged for a new key by refreshToken on a separate client, and the
 * request is replayed once with that key.
 */
package ru.evvitra.pos.service.marking.auth;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ru.evvitra.core.data.bo.DeviceContext;
import ru.evvitra.core.data.bo.country_additional.ru.OrganizationAdditionalData;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.crpt.marking.auth.PermissiveAccessReq;
import ru.evvitra.pos.data.remote.model.crpt.marking.auth.PermissiveAccessRes;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.egais.Pkcs11CallerException;
import ru.evvitra.pos.service.marking.CrptService;

import timber.log.Timber;

/**
 * Интерцептор для авторизации в GisMt.
 */
public class TrueApiAuthPermissiveAccessInterceptor implements Interceptor {

    public final static String X_API_KEY = "X-API-KEY";

    private PreferencesHelper preferencesHelper;
    private final EgaisService egaisService;
    private final Gson gson;
    /**
     * Separate client used only for the permissive-access call in refreshToken, outside the
     * intercepted chain.
     */
    private final OkHttpClient noAuthOkHttpClient;

    public TrueApiAuthPermissiveAccessInterceptor(Gson gson, PreferencesHelper preferencesHelper,
                                                  EgaisService egaisService, OkHttpClient noAuthOkHttpClient) {
        this.gson = gson;
        this.preferencesHelper = preferencesHelper;
        this.egaisService = egaisService;
        this.noAuthOkHttpClient = noAuthOkHttpClient;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        DeviceContext deviceContext = preferencesHelper.getCurrentDeviceContext();
        // Organization country data is kept as JSON in the device context and is parsed again on
        // every request.
        OrganizationAdditionalData organizationAdditionalData = gson.fromJson(deviceContext.organizationCountryAdditional, OrganizationAdditionalData.class);
        if (!TextUtils.isEmpty(organizationAdditionalData.tokenGisMt)) {
            //todo надо сделать кеш этого токена
            return chain.proceed(chain.request().newBuilder().header(X_API_KEY, organizationAdditionalData.tokenGisMt).build());
        }

        Request.Builder rb = chain.request().newBuilder();
        String gisMtOverEcpToken = preferencesHelper.getGisMtOverEcpToken();
        // A missing stored key is sent as an empty header value; the header itself is not left
        // out.
        Response response = chain.proceed(rb.header(X_API_KEY, gisMtOverEcpToken == null ? "" : gisMtOverEcpToken).build());

        if (response.code() == 401) { // При неверном X-API-KEY обновляем токен
            response.close();
            // The key is cleared before refreshing, so if signing or the refresh throws, the next
            // request starts with an empty key instead of the rejected one.
            preferencesHelper.setGisMtOverEcpToken("");
            byte[] signedData;
            try {
                signedData = egaisService.sign("123".getBytes(), true);
            } catch (Pkcs11CallerException e) {
                // Signing errors are wrapped so the failure reaches OkHttp as an IOException.
                throw new IOException(e);
            }
            String newApiKey = refreshToken(signedData);
            preferencesHelper.setGisMtOverEcpToken(newApiKey);

            // rb still holds the original request, and header() replaces the old X-API-KEY value.
            // The replayed response is returned as is, so a second 401 is not retried.
            return chain.proceed(rb.header(X_API_KEY, newApiKey).build());
        }

        return response;
    }

    /**
     * Posts the Base64 signature as a PermissiveAccessReq to the auth server chosen by
     * CrptService.getAuthServerUrl and returns accessToken from the reply. A 401, any other
     * non-200 code, an empty body or a missing token each become an IOException carrying the
     * message.
     */
    public String refreshToken(byte[] signedData) throws IOException{

            Timber.d("Try to refresh token.");
        try {
                String json = gson.toJson(new PermissiveAccessReq(Base64.encodeToString(signedData, Base64.DEFAULT)));
                Request request = new Request.Builder()
                        .post(RequestBody.create(MediaType.parse("application/json"), json))
                        .url(CrptService.getAuthServerUrl(preferencesHelper)+ "/api/v3/true-api/auth/permissive-access")
                        .build();

                // try-with-resources closes the response on every path, including the thrown cases
                // below.
                try (Response response = noAuthOkHttpClient.newCall(request).execute()) {

                    if (response.code() == 401) {
                        throw new Exception("Refresh token error! 401!");
                    }

                    if (response.code() != 200) {
                        throw new Exception("Refresh token error! " + response.toString());
                    }
                    ResponseBody resBody = response.body();
                    if (resBody == null) {
                        throw new Exception("Refresh token error! Res body empty");
                    }



                    PermissiveAccessRes res = gson.fromJson(resBody.string(), PermissiveAccessRes.class);

                    if (res == null || TextUtils.isEmpty(res.accessToken)) {
                        throw new Exception("Refresh token error! Token not found is response");
                    }
                    return res.accessToken;
                }
            } catch (Exception e) {
                Timber.e(e.getMessage());
                throw new IOException("Refresh token error! " + e.getMessage());
        }
    }
}
