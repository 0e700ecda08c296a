/*
 * Holds the session token as per-instance state shared by every request through this interceptor;
 * it is empty until the first call authorizes. Authorization uses a separate client without this
 * interceptor, so it does not recurse, and a failed authorization returns the auth server's reply
 * to Retrofit in place of the API reply. A retried request is not checked again, so each call
 * retries at most once.
 */
package ru.evvitra.devices.print.webkassa.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

import ru.evvitra.devices.print.webkassa.WebKassaSettings;
import ru.evvitra.devices.print.webkassa.api.model.AuthorizeReq;
import ru.evvitra.devices.print.webkassa.api.model.AuthorizeRes;
import ru.evvitra.devices.print.webkassa.api.model.BaseRes;

import timber.log.Timber;

/**
 * Добавляет токен в тело запроса, а при ошибке токена (коды 2 и 3) перезапрашивает его и повторяет запрос
 */
public class WebKassaAuthInterceptor implements Interceptor {
    /**
     * Caps how much of a reply is peeked for parsing; a longer body is cut off, fails to parse and
     * is treated as having no token error.
     */
    public static final int BYTE_COUNT_LIMIT = 64 * 1024;
    private static MediaType API_JSON_MEDIA_TIPE = MediaType.parse("application/json");
    private final int API_DEFAULT_TIMEOUT_SEC = 15;

    private String currentToken;
    private Gson gson;
    private WebKassaSettings webKassaSettings;
    private final OkHttpClient noAuthOkHttpClient;

    public WebKassaAuthInterceptor(Gson gson, WebKassaSettings webKassaSettings, OkHttpClient noAuthOkHttpClient) {
        this.gson = gson;
        this.webKassaSettings = webKassaSettings;
        this.noAuthOkHttpClient = noAuthOkHttpClient;
    }

    private static String bodyToString(final Request request) throws IOException {
        final Request copy = request.newBuilder().build();
        final Buffer buffer = new Buffer();
        copy.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (TextUtils.isEmpty(currentToken)) {
            Response res = refreshToken();
            if (res != null) {
                return res;
            }
        }

        // peekBody reads a copy, so in the no-error case the reply still has its full body for
        // Retrofit to convert.
        Response new1 = chain.proceed(createRequestWithToken(chain.request()));
        BaseRes baseRes;
        try {
            baseRes = gson.fromJson(new1.peekBody(BYTE_COUNT_LIMIT).string(), BaseRes.class);
        } catch (JsonParseException e) {
            baseRes = null;
        }
        boolean tokenError = false;
        if (baseRes != null && baseRes.errors != null) {
            for (BaseRes.Error error : baseRes.errors) {
                if (error.code == 2 || error.code == 3) {
                    tokenError = true;
                    break;
                }
            }
        }
        if (tokenError) {
            // Closed before retrying, since the discarded reply would otherwise keep its
            // connection held.
            new1.close();
            Response res = refreshToken();
            if (res != null) {
                return res;
            } else {
                // chain.request() is the untouched original, so the retry is rebuilt with the new
                // token, not the stale one.
                return chain.proceed(createRequestWithToken(chain.request()));
            }
        } else {
            return new1;
        }
    }

    // Возвращает null при успешном получении токена, иначе ответ сервера авторизации
    private Response refreshToken() throws IOException {
        // The URL is apiUrl plus /Authorize, built independently of Retrofit's base URL.
        Request req = new Request.Builder().post(RequestBody.create(API_JSON_MEDIA_TIPE, gson.toJson(new AuthorizeReq(webKassaSettings.login, webKassaSettings.password)))).url(webKassaSettings.apiUrl + "/Authorize").build();
        Response res = noAuthOkHttpClient.newCall(req).execute();
        ResponseBody authResOpt = res.peekBody(BYTE_COUNT_LIMIT);
        AuthorizeRes authorizeRes;
        try {
            authorizeRes = gson.fromJson(authResOpt.string(), AuthorizeRes.class);
        } catch (JsonParseException e) {
            authorizeRes = null;
        }
        // Only a present, non-empty token counts; unparseable, error or empty replies leave
        // currentToken unchanged and the reply stays open for the caller.
        if (authorizeRes != null && authorizeRes.data != null && !TextUtils.isEmpty(authorizeRes.data.token)) {
            currentToken = authorizeRes.data.token;
            res.close();
            return null;
        } else {
            return res;
        }
    }

    /**
     * Works only for bodies that are a JSON object: anything else makes JSONObject throw, which is
     * logged and rethrown as IOException, so the call fails like a network error.
     */
    private Request createRequestWithToken(Request request) throws IOException {
        try {

            final String bodyString = bodyToString(request);
            final JSONObject jsonObject = new JSONObject(bodyString);

            jsonObject.put("Token", currentToken);

            return request.newBuilder()
                    .method(request.method(), RequestBody.create(jsonObject.toString(), API_JSON_MEDIA_TIPE))
                    .build();
        } catch (Exception e) {
            Timber.e(e);
            throw new IOException(e);
        }
    }

}
