/*
 * Drives the login screen. On attach it tags crash reports with the device code, starts a sync,
 * and looks up recent users to choose the first screen. The lookup runs on the io scheduler and
 * its result is handled on the main thread; the subscription joins the shared CompositeDisposable,
 * and errors go to catchException. Once the view reports it is initialized, the presenter fills in
 * the version, device code and device name.
 */
package ru.evvitra.pos.ui.login;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.pos.BuildConfig;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.navigation.AppScreenHelper;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.login.recent.RecentUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class LoginActivityPresenter<V extends LoginActivityMvpView> extends BasePresenter<V>
        implements LoginActivityMvpPresenter<V> {

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    UserRepository userRepository;

    @Inject
    Cicerone<Router> cicerone;

    @Inject
    SyncService syncService;

    /**
     * Only the CompositeDisposable comes through the constructor; the four annotated fields are
     * assigned afterwards, so they are still null inside the constructor.
     */
    @Inject
    public LoginActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // LoginActivity calls this from setUp, after onAttach, so a view is attached at this
        // point.
        getMvpView().showAccountInfo(BuildConfig.VERSION_NAME, preferencesHelper.getDeviceCode(), preferencesHelper.getDeviceName());
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Uses the device code as the crash-report user id, so reports can be matched to a device.
        FirebaseCrashlytics.getInstance().setUserId(preferencesHelper.getDeviceCode());
        syncService.sync();

        // getRecent is called with 1, and only whether the result is empty decides the screen; the
        // subscription is registered so it can be disposed with the others.
        getCompositeDisposable().add(
                userRepository.getRecent(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                recentUsers -> {
                                    // Если недавних пользователей нет, открываем поиск
                                    if (recentUsers.isEmpty()) {
                                        // newRootScreen replaces the whole back stack with the
                                        // chosen fragment; both branches pass null to newInstance.
                                        cicerone.getRouter().newRootScreen(AppScreenHelper.createAppScreen(
                                                () -> SearchUsersFragment.newInstance(null)
                                        ));
                                    } else {
                                        cicerone.getRouter().newRootScreen(AppScreenHelper.createAppScreen(
                                                () -> RecentUsersFragment.newInstance(null)
                                        ));
                                    }
                                }, this::catchException
                        )
        );
    }
}
