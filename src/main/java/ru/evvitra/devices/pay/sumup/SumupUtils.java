/*
 * Wraps a card-reader SDK (SumUpAPI, SumUpLogin, SumUpState) and an OkHttp client behind one
 * lazily created shared instance. getInstance builds the instance and runs init, which prepares
 * the SDK state, the Gson serializer and the HTTP client. makeRefund needs both of those, so
 * obtain the object only through getInstance. The login, logout and settings methods call static
 * SDK methods directly, passing SumupPaymentSystem's request codes where the SDK opens a screen.
 */
package ru.evvitra.devices.pay.sumup;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.fenvevo.merchant.reader.api.SumUpAPI;
import com.fenvevo.merchant.reader.api.SumUpLogin;
import com.fenvevo.merchant.reader.api.SumUpState;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class SumupUtils {
  public static SumupUtils instance;
  private final Context context;
  public String token = null;
  private Gson gson;
  private static MediaType API_JSON_MEDIA_TIPE = MediaType.parse("application/json");
  private OkHttpClient okHttpClient;

  private SumupUtils(Context context) {
    this.context = context;
  }

  /**
   * Only the application context is kept, so the shared instance holds no particular Activity.
   * Later calls with other contexts return the first instance unchanged.
   */
  public static SumupUtils getInstance(Context context) {
    if (instance == null) {
      instance = new SumupUtils(context.getApplicationContext());
      instance.init();
    }
    return instance;
  }

  public String getToken() {
    return token;
  }

  /**
   * Posts an empty JSON object ("{}" from Gson) to the refund endpoint, with refundId appended to
   * the path and the access token sent as a bearer header. The call is enqueued, so its outcome
   * reaches callback on OkHttp's thread. Exceptions thrown while building or enqueuing are only
   * logged.
   */
  public boolean makeRefund(String accessToken, String refundId, Callback callback) {
    try {
      Request request = new Request.Builder()
          .post(RequestBody.create(API_JSON_MEDIA_TIPE, gson.toJson(new Object())))
          .addHeader("Authorization", "Bearer " + accessToken)
          .url("https://api.fenvevo.com/v0.1/me/refund/" + refundId).build();
      okHttpClient.newCall(request).enqueue(callback);
    } catch (Exception e) {
      Timber.e(e);
    }
    return false;
  }

  public void close(Context context) {
  }

  private void init() {
    SumUpState.init(context);
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    // Keep the bearer token out of the request logs
    httpLoggingInterceptor.redactHeader("Authorization");
    gson = new Gson();
    // Connect, read and write are each limited to 30 seconds, and request and response bodies are
    // logged at BODY level.
    okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(httpLoggingInterceptor)
        .build();
  }

  public void openLoginActivity(Activity context, SumupSettings settings) {
    SumUpAPI.openLoginActivity(
        context,
        SumUpLogin.builder(settings.affiliateKey).build(), SumupPaymentSystem.REQUEST_CODE_LOGIN);
  }

  /**
   * Opens the same login screen as openLoginActivity, but the builder also receives the stored
   * token. That token stays null unless a caller assigns the public field.
   */
  public void silentLoginActivity(Activity context, SumupSettings settings) {
    SumUpAPI.openLoginActivity(
        context,
        SumUpLogin.builder(settings.affiliateKey)
            .accessToken(token).build(), SumupPaymentSystem.REQUEST_CODE_LOGIN);
  }

  public boolean isLoggedIn(Activity context) {
    return SumUpAPI.isLoggedIn();
  }

  public void logout(Activity context) {
    // Checking the session first means logout is only sent when the SDK reports someone logged in.
    if (SumUpAPI.isLoggedIn()) {
      SumUpAPI.logout();
    }
  }

  public void openPaymentSettingsActivity(Activity context) {
    SumUpAPI.openPaymentSettingsActivity(context, SumupPaymentSystem.REQUEST_CODE_PAYMENT_SETTINGS);
  }

  public void clearDevicesSettings(Activity context) {
    SumUpAPI.clearCardTerminalSettings();
  }

}
