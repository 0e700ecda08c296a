/*
 * Sends the entered PIN as a link request on the IO scheduler, delivers the result on the main
 * thread, and shows loading while the request runs. AuthService then judges the response. On
 * success, one-screen device types start a sync, begin a default-user session and open the main
 * screen; other types open login. Both a rejected result and a transport failure show a message
 * and clear the PIN so the user can retry. The subscription is added to the composite disposable
 * held by the base presenter.
 */
package ru.evvitra.pos.ui.reg.link;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.BaseAuthRes;
import ru.evvitra.pos.data.remote.model.LinkReq;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

import timber.log.Timber;

public class LinkPresenter<V extends LinkMvpView> extends BasePresenter<V> implements LinkMvpPresenter<V> {

    @Inject
    Cicerone<Router> cicerone;
    @Inject
    AuthService authService;
    @Inject
    ApiHelper apiHelper;
    @Inject
    SyncService syncService;
    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public LinkPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onBackButtonClick() {
        cicerone.getRouter().exit();
    }

    @Override
    public void tryLink(String token) {
        // The loading indicator appears on subscribe and is hidden after success or error. The
        // hideLoading method reference captures whichever view is attached when tryLink is called.
        this.getCompositeDisposable().add(apiHelper.link(new LinkReq(token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> this.getMvpView().showLoading())
            .doAfterTerminate(this.getMvpView()::hideLoading)
            .subscribe(this::processLinkResult, this::processLinkError));
    }

    private void processLinkResult(BaseAuthRes authRes) {
        // AuthService decides whether the response counts as success, and passes an error
        // description on failure.
        authService.processAuthResult(authRes, new AuthService.ProcessAuthCallback() {
            @Override
            public void onError(String errorDesc) {
                Timber.e("LinkResult error:" + errorDesc);
                getMvpView().showMessage(errorDesc);
                // The PIN is cleared so the next completed entry triggers a new attempt.
                getMvpView().clearPin();
            }

            @Override
            public void onSuccess() {
                // For one-screen devices the sync and the default-user session are started before
                // moving to the main activity; other device types must still pick a user at login.
                if (MkDeviceType.isOneScreenType(preferencesHelper.getMkDeviceType())) {
                    syncService.sync();
                    authService.startUserSession(User.defaultUser());
                    getMvpView().navigateToMain();
                } else {
                    getMvpView().navigateToLogin();
                }
            }
        });
    }

    private void processLinkError(Throwable throwable) {
        Timber.e(throwable);
        // Any failure of the request itself gets the same generic retry message, whatever the
        // cause.
        this.getMvpView().showMessage(R.string.server_error_retry_please_desc);
        this.getMvpView().clearPin();
    }
}
