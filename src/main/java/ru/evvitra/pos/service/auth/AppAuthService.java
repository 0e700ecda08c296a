/*
 * Keeps the device's link and login state. The API token and access token live in
 * PreferencesHelper, while the current user is held only in memory in this singleton.
 * processAuthResult stores the tokens and device data from a successful link or login.
 * refreshToken later trades the API token for a new access token over the unauthenticated HTTP
 * client, and a 401 there unlinks the device through clearTokens. startUserSession and
 * closeSession bracket a user's session, checkPermission maps navigation items to role slugs, and
 * onForbiddenApiRes and onOkApiRes move the app into and out of the block screen based on a stored
 * access error.
 */
package ru.evvitra.pos.service.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.model.BaseAuthRes;
import ru.evvitra.pos.data.remote.model.ForbiddenErrorRes;
import ru.evvitra.pos.data.remote.model.LoginReq;
import ru.evvitra.pos.data.remote.model.LoginRes;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.di.NoAuthHttpClient;
import ru.evvitra.pos.service.events.DoNeUpdateEvent;
import ru.evvitra.pos.service.events.IOEvent;
import ru.evvitra.pos.service.foreground.ForegroundService;
import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.block.BlockActivity;
import ru.evvitra.pos.ui.splash.SplashActivity;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;
import ru.smotrenovna.video.contract.EventType;

import timber.log.Timber;

@Singleton
public class AppAuthService implements AuthService {

    private final Context context;
    private final PreferencesHelper preferencesHelper;
    private final Handler handler;
    /**
     * Content type for the JSON login body that refreshToken posts.
     */
    private static MediaType API_JSON_MEDIA_TIPE = MediaType.parse("application/json");

    @Inject
    Gson gson;
    @Inject
    ShiftStorage shiftStorage;
    @Inject
    UserRepository userRepository;
    @Inject
    @NoAuthHttpClient
    OkHttpClient noAuthHttpClient;

    /**
     * Null whenever no session is open; checkUserSession and checkPermission both read it.
     */
    private User user = null;

    @Inject
    public AppAuthService(@ApplicationContext Context context, PreferencesHelper preferencesHelper, MyHttpLoggingInterceptor httpLoggingInterceptor) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        // A Handler built with no argument binds to the looper of the thread that constructs this
        // singleton; refreshToken posts its delayed event through it.
        handler = new Handler();
    }

    /**
     * The user goes along as an extra with the start action; both start and stop are delivered
     * through startService, and the service acts on the action string.
     */
    private void startForegroundService(User user) {
        Intent intent = new Intent(context, ForegroundService.class);
        intent.putExtra("USER_EXTRA", user);
        intent.setAction("START_FOREGROUND_ACTION");
        context.startService(intent);
    }

    private void stopForegroundService() {
        Intent intent = new Intent(context, ForegroundService.class);
        intent.setAction("STOP_FOREGROUND_ACTION");
        context.startService(intent);
    }

    @Override
    public String getBuiltAccessToken() {
        // The prefix is added even when no token is stored, so callers use isHasToken to check for
        // a token.
        return "JWT " + preferencesHelper.getAccessToken();
    }

    @Override
    public void setAccessToken(String token) {
        preferencesHelper.setAccessToken(token);
    }

    @Override
    public String getApiToken() {
        return preferencesHelper.getApiToken();
    }

    @Override
    public void setApiToken(String token) {
        preferencesHelper.setApiToken(token);
    }

    /**
     * Blocks on a network call through execute(), so it must run off the main thread. Returns true
     * only when a non-empty access token was received and stored; every failure is logged and
     * gives false instead of being thrown.
     */
    @Override
    public boolean refreshToken() {
        Timber.d("Try to refresh token.");
        try {
            String apiToken = getApiToken();
            // With no API token there is nothing to exchange, so the method fails before any
            // request is sent.
            if (TextUtils.isEmpty(apiToken)) throw new Exception("Refresh token error! ApiToken is empty.");

            Request request = new Request.Builder()
                    .post(RequestBody.create(API_JSON_MEDIA_TIPE, gson.toJson(new LoginReq(apiToken))))
                    .url(preferencesHelper.getApiServer() + "/api/device-auth/login")
                    .build();

            // try-with-resources closes the response, and with it the body, on every path out of
            // this block.
            try (Response response = noAuthHttpClient.newCall(request).execute()) {
                // A 401 means the server rejected the API token, so the device is unlinked locally
                // before failing.
                if (response.code() == 401) {
                    clearTokens();
                    throw new Exception("Refresh token error! 401!");
                }
                if (response.code() != 200) throw new Exception("Refresh token error! " + response.toString());
                ResponseBody body = response.body();
                if (body == null) throw new Exception("Refresh token error! Res body empty");
                // body.string() reads the whole body, which can be consumed only once.
                LoginRes res = gson.fromJson(body.string(), LoginRes.class);
                if (res == null || TextUtils.isEmpty(res.accessToken))
                    throw new Exception("Refresh token error! Token not found is response");
                setAccessToken(res.accessToken);
                // Five seconds after a successful refresh, a DoNeUpdateEvent is posted on the
                // default EventBus.
                handler.postDelayed(() -> EventBus.getDefault().post(new DoNeUpdateEvent()), 5000);
                return true;
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }

        return false;
    }

    /**
     * Calls the callback exactly once. A null result or missing device gives a generic retry
     * message, and a false success flag gives the server errors as text. Only a successful result
     * stores the device id, name and type and both tokens before onSuccess.
     */
    @Override
    public void processAuthResult(BaseAuthRes res, ProcessAuthCallback callback) {
        if (res == null || res.device == null) {
            callback.onError(context.getString(R.string.server_error_retry_please_desc));
        } else if (!res.success) {
            callback.onError(CommonUtils.serverErrorsToString(res));
        } else {
            preferencesHelper.setDeviceCode(res.device.id);
            preferencesHelper.setDeviceName(res.device.name);
            preferencesHelper.setMkDeviceType(res.device.deviceType);
            preferencesHelper.setApiToken(res.apiToken);
            preferencesHelper.setAccessToken(res.accessToken);
            callback.onSuccess();
        }
    }

    /**
     * Returns the device to the unlinked state. It drops both tokens, the device code and context,
     * resets document numbers and the work shift, and deletes all stored users. Then it sends the
     * UI back to the splash screen.
     */
    private void clearTokens() {
        setAccessToken(null);
        setApiToken(null);
        shiftStorage.openWorkShift();
        preferencesHelper.setDeviceCode(null);
        preferencesHelper.setCurrentDeviceContext(null);
        shiftStorage.resetDocNums();
        shiftStorage.setWorkShift(1);
        // subscribe() starts the deletion and returns without waiting for it to finish.
        userRepository.deleteAll().subscribe();
        Timber.e("Tokens have been cleared.");
        // Posted to the main looper because refreshToken, its caller, runs on a worker thread, and
        // the toast and activity start are done from the main thread.
        new Handler(context.getMainLooper()).post(() -> {
            Toast.makeText(context, R.string.kassa_is_not_linked_warning, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK lets an activity start from a non-activity context; CLEAR_TASK drops the
            // existing back stack so the previous screens cannot be returned to.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public boolean isHasToken() {
        // Only checks that an access token is stored, not that the server still accepts it.
        return !TextUtils.isEmpty(preferencesHelper.getAccessToken());
    }

    @Override
    public void startUserSession(User user) {
        // The user with id "-1" runs without the foreground service
        if (!user.getId().equals("-1"))
            startForegroundService(user);
        // The user must be non-null, since getId() is called above; once stored, a user change is
        // announced with a fresh random event id.
        setCurrentUser(user);
        shiftStorage.openWorkShift();
        EventBus.getDefault().post(IOEvent.builder(UUID.randomUUID().toString()).eventType(EventType.EVOTOR_USER_CHANGED).build());
    }

    @Override
    public User getCurrentUser() {
        return user;
    }

    /**
     * With no user, or a user whose role slugs are null or empty, every slug is allowed. Otherwise
     * the match is exact: roles ["tablet_sales"] allow "tablet_sales" and deny "tablet_move".
     */
    @Override
    public boolean checkPermission(String slug) {
        User user = getCurrentUser();
        if (user != null && user.getRoleSlugs() != null && !user.getRoleSlugs().isEmpty())
            return user.getRoleSlugs().contains(slug);
        return true;
    }

    /**
     * Items flagged withoutPermissionsCheck always pass. Taps and CRPT documents also need the
     * beer-on-tap setting and the SALES permission, the time sheet uses TIME_SHIFT_SHOW, and
     * equipment reuses MOVE. Every other item maps to "tablet_" plus its lower-cased enum name,
     * e.g. SALES becomes "tablet_sales".
     */
    @Override
    public boolean checkPermission(NavigationItem navigationItem) {
        if (navigationItem.withoutPermissionsCheck) return true;

        if (navigationItem == NavigationItem.TAPS_LIST || navigationItem == NavigationItem.CRPT_DOCUMENTS) {
            return preferencesHelper.isBeerOnTap() && checkPermission(NavigationItem.SALES);
        } else if (navigationItem == NavigationItem.TIME_SHEET) {
            return checkPermission(AdditionalSlugs.TIME_SHIFT_SHOW);
        } else if (navigationItem == NavigationItem.EQUIPMENT) {
            return checkPermission(NavigationItem.MOVE);
        }

        return checkPermission("tablet_" + navigationItem.name().toLowerCase());
    }

    @Override
    public void onForbiddenApiRes(String jsonBody) {
        // Read before the new error is stored, so the block screen is launched only on the first
        // forbidden response and not again on later ones.
        boolean justBlockNow = !isBlocked();
        ForbiddenErrorRes errorRes;
        // An empty or unparseable body falls back to the default error, so a forbidden response
        // still sets an access error.
        if (TextUtils.isEmpty(jsonBody)) {
            errorRes = ForbiddenErrorRes.createDefault();
        } else {
            try {
                errorRes = gson.fromJson(jsonBody, ForbiddenErrorRes.class);
            } catch (Exception e) {
                Timber.e(e);
                errorRes = ForbiddenErrorRes.createDefault();
            }
        }

        // Storing a non-null error is what makes isBlocked return true.
        preferencesHelper.setAccessError(errorRes);
        if (justBlockNow) {
            Intent intent = new Intent(context, BlockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onOkApiRes() {
        // Does nothing unless blocked; otherwise it clears the error and restarts from the splash
        // screen, leaving the block screen.
        if (!isBlocked()) return;
        preferencesHelper.setAccessError(null);

        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean isBlocked() {
        return preferencesHelper.getAccessError() != null;
    }

    private void setCurrentUser(User user) {
        this.user = user;
    }

    @Override
    public void closeSession() {
        // The service is stopped for every user except "-1", and also when no user is set.
        if (user == null || !user.getId().equals("-1"))
            stopForegroundService();
        setCurrentUser(null);
    }

    @Override
    public boolean isLinked() {
        // Only a null API token counts as unlinked; clearTokens sets it to null.
        return getApiToken() != null;
    }

    @Override
    public boolean checkUserSession() {
        return getCurrentUser() != null;
    }
}
