/*
 * Runs startup work when the splash view attaches, then sends the user to a single screen. It
 * creates a storage folder, sets up file logging and logs build details, and may sync and open a
 * default-user session. It then routes by the auth service's blocked, linked and session state,
 * and finally closes the splash view. The three services are field-injected, so onAttach relies on
 * injection having finished before it runs.
 */
package ru.evvitra.pos.ui.splash;

import android.content.Context;
import android.os.Build;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.CoreUtils;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.etc.FileLoggingTree;

import timber.log.Timber;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V>
        implements SplashMvpPresenter<V> {

    /**
     * Application-level context, used for the folder path, CommonUtils.applyArcusHack and the
     * logging tree.
     */
    private final Context context;
    @Inject
    AuthService authService;
    @Inject
    SyncService syncService;
    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public SplashPresenter(@ApplicationContext Context context,
                           CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.context = context;

    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        CommonUtils.createFolders(CoreUtils.getExtFilesDir(context).getPath() + "/kassa/");
        CommonUtils.applyArcusHack(context);

        FileLoggingTree fileLoggingTree = FileLoggingTree.getInstance(context.getApplicationContext());
        // Plants the file tree only when it is not already in Timber's forest, so repeated
        // attaches do not log each line twice.
        if (Timber.treeCount() == 0 || !Timber.forest().contains(fileLoggingTree))
            Timber.plant(fileLoggingTree);

        Timber.d("App version: 0.9.0.8");
        Timber.d("App flavor: sampleGooglePlay");
        Timber.d("App debug: false");

        Timber.d("Build device manufacturer: " + Build.MANUFACTURER);
        Timber.d("Build device model: " + Build.MODEL);
        Timber.d("Build device product: " + Build.PRODUCT);
        Timber.d("Build android release: " + Build.VERSION.RELEASE);
        Timber.d("Build android sdk_int: " + Build.VERSION.SDK_INT);

        //if device forced as one screen type
        if (MkDeviceType.isOneScreenType(preferencesHelper.getMkDeviceType())) {
            syncService.sync();
            authService.startUserSession(User.defaultUser());
        }

        // A blocked state wins over everything else. A linked device goes to main only with a
        // valid session and otherwise to login. An unlinked device goes to registration.
        if (authService.isBlocked()) {
            getMvpView().startBlockActivity();
        } else if (authService.isLinked()) {
            if (!authService.checkUserSession()) {
                getMvpView().startLoginActivity();
            } else {
                getMvpView().startMainActivity();
            }
        } else {
            getMvpView().startRegActivity();
        }
        // Reached on every path, so the splash view closes after exactly one start call.
        getMvpView().finish();
    }
}
