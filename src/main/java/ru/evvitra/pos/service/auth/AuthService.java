/*
 * Contract for device linking, token storage, user sessions, permission checks and blocked state,
 * implemented by AppAuthService; ProcessAuthCallback reports the outcome of processAuthResult.
 */
package ru.evvitra.pos.service.auth;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.data.remote.model.BaseAuthRes;
import ru.evvitra.pos.service.navigation.NavigationItem;

public interface AuthService {

    boolean isHasToken();

    String getBuiltAccessToken();

    void setAccessToken(String accessToken);

    String getApiToken();

    void setApiToken(String apiToken);

    /**
     * AppAuthService's version blocks on a network call and returns false on any failure.
     */
    boolean refreshToken();

    void processAuthResult(BaseAuthRes res, ProcessAuthCallback callback);

    void startUserSession(User user);

    User getCurrentUser();

    boolean checkPermission(String slug);

    boolean checkPermission(NavigationItem navigationItem);

    void onForbiddenApiRes(String errorText);

    void onOkApiRes();

    boolean isBlocked();

    void closeSession();

    boolean isLinked();

    boolean checkUserSession();

    /**
     * AppAuthService calls exactly one of these two methods per processAuthResult call.
     */
    interface ProcessAuthCallback {
        void onSuccess();
        void onError(String errorText);
    }
}
