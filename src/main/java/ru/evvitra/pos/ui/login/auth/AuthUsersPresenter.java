/*
 * Checks a PIN for the user given to setUser. tryLogin first asks the server about that user. A
 * known user is refreshed locally and then checked by the local PIN comparison, while an unknown
 * user or a server error deletes the local copy and leaves the screen. If the request itself
 * fails, the PIN is checked against the stored user alone. Every step uses the user field, which
 * must be set before tryLogin.
 */
package ru.evvitra.pos.ui.login.auth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.CheckUserRes;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

import timber.log.Timber;

public class AuthUsersPresenter<V extends AuthUsersMvpView> extends BasePresenter<V> implements AuthUsersMvpPresenter<V> {

    /**
     * Set by setUser, and replaced by the server's copy in doOnlineAuth before the PIN check.
     */
    private User user;

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    AuthService authService;

    @Inject
    UserRepository userRepository;

    @Inject
    ApiHelper apiHelper;

    @Inject
    public AuthUsersPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void tryLogin(String pin) {

        // The request runs on the io scheduler while results and the loading indicator are handled
        // on the main thread; the hideLoading method reference is bound to the view present when
        // tryLogin runs.
        getCompositeDisposable().add(apiHelper.checkStaff(user.getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> getMvpView().showLoading())
            .doAfterTerminate(getMvpView()::hideLoading)
            .subscribe(res -> doOnlineAuth(res, pin), e -> {
                Timber.e(e);
                // Any request error falls back to the local check, so a PIN can still be checked
                // without the server.
                doLocalAuth(pin);
            }));
    }

    private void doLocalAuth(String pin) {
        // Only an exact match logs in. The new last-login date is saved in the background without
        // waiting for it, and the screen moves on; a mismatch clears the PIN and shows an error.
        if (user.getKassaPin().equals(pin)) {
            authService.startUserSession(user);
            // update last login
            user.setLastLoginDate(new Date());
            userRepository.update(user).subscribeOn(Schedulers.io()).subscribe();
            getMvpView().navigateToMain();
        } else {
            getMvpView().clearPin();
            getMvpView().showMessage(R.string.invalid_pin_message);
        }
    }

    private void doOnlineAuth(CheckUserRes res, String pin) {
        if (res.success) {
            // A successful reply with no item means the server has no such user.
            if (res.item != null) {
                user = apiHelper.userDtoToUser(res.item);
                userRepository.update(user).subscribeOn(Schedulers.io()).subscribe();
                doLocalAuth(pin);
            } else {
                userRepository.delete(user).subscribeOn(Schedulers.io()).subscribe();
                getMvpView().showMessage(R.string.user_does_not_exist_message);
                cicerone.getRouter().exit();
            }
        } else {
            userRepository.delete(user).subscribeOn(Schedulers.io()).subscribe();
            getMvpView().showMessage(CommonUtils.serverErrorsToString(res));
            cicerone.getRouter().exit();
        }
    }

    @Override
    public void setUser(User user) {
        this.user = user;
        getMvpView().showUser(user);
    }

    @Override
    public void onBackButtonClick() {
        cicerone.getRouter().exit();
    }
}
