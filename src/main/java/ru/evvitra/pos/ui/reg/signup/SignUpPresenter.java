/*
 * Handles a sign-up attempt. The email is checked locally, then a registration request goes out on
 * the io scheduler and its result is handled on the main thread, with a loading indicator shown
 * while it runs. A successful response goes to the auth service. Its success callback turns the
 * returned user records into User objects, stores them, then starts sync and a session and opens
 * the main screen. A failed response is spread into per-field errors. Each subscription is added
 * to the shared CompositeDisposable.
 */
package ru.evvitra.pos.ui.reg.signup;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.RegReq;
import ru.evvitra.pos.data.remote.model.RegRes;
import ru.evvitra.pos.data.remote.model.UserDto;
import ru.evvitra.pos.di.ActivityContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

import timber.log.Timber;

public class SignUpPresenter<V extends SignUpMvpView> extends BasePresenter<V>
        implements SignUpMvpPresenter<V> {

    @Inject
    Cicerone<Router> cicerone;
    /**
     * Sends the registration request and converts its user records into User objects.
     */
    @Inject ApiHelper apiHelper;
    @Inject AuthService authService;
    @Inject UserRepository userRepository;
    @Inject SyncService syncService;
    /**
     * Activity context, used here only to read string resources.
     */
    @Inject @ActivityContext Context context;
    @Inject PreferencesHelper preferencesHelper;


    @Inject
    public SignUpPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onBackButtonClick() {
        // Leaves the sign-up screen through the router, going back one step.
        cicerone.getRouter().exit();
    }

    @Override
    public void tryRegistration(String fio,
                                String email,
                                boolean isValidPhone,
                                String fullPhone,
                                String nameCode) {
        // Only the email is validated here; name and phone rules come back from the server in the
        // response's errors map.
        if (TextUtils.isEmpty(email) || !CommonUtils.isEmailValid(email)) {
            getMvpView().showEmailError(context.getString(R.string.invalid_format_message));
        } else {
            String lang = Locale.getDefault().getLanguage().toLowerCase();
            // The request carries the device language (for example "en") and the lowercased
            // country code. An invalid phone is sent as an empty string.
            getCompositeDisposable().add(apiHelper.registration(new RegReq(
                    email,
                    fio,
                    isValidPhone ? fullPhone : "",
                    nameCode.toLowerCase(),
                    lang))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((o) -> getMvpView().showLoading())
                    .doAfterTerminate(getMvpView()::hideLoading)
                    .subscribe(this::onSuccessResponse, this::onErrorResponse));
        }
    }

    /**
     * Any failure of the request itself, whether transport or parsing, shows one generic retry
     * message; the error is only logged.
     */
    private void onErrorResponse(Throwable throwable) {
        Timber.e(throwable);
        getMvpView().onError(R.string.server_error_retry_please_desc);
    }

    private void onSuccessResponse(RegRes defRes) {
        getMvpView().hideLoading();

        // On success the auth service decides the outcome: its onError shows the message, and its
        // onSuccess continues to onAuthProcessSuccess.
        if (defRes.success) {
            authService.processAuthResult(defRes, new AuthService.ProcessAuthCallback() {
                @Override
                public void onError(String errorText) {
                    Timber.e("LinkResult error:" + errorText);
                    getMvpView().showMessage(errorText);
                }

                @Override
                public void onSuccess() {
                    onAuthProcessSuccess(defRes);
                }
            });

        } else {
            // A general error is shown first, then each field's messages under its input. Keys
            // other than name, email and phone are ignored.
            getMvpView().onError(R.string.some_error_occurred);

            if (defRes.errors != null) {
                for (Map.Entry<String, List<String>> next : defRes.errors.entrySet()) {
                    switch (next.getKey()) {
                        case "name": {
                            getMvpView().showFioError(listErrorsToString(next.getValue()));
                        } break;
                        case "email": {
                            getMvpView().showEmailError(listErrorsToString(next.getValue()));
                        } break;
                        case "phone": {
                            getMvpView().showPhoneError(listErrorsToString(next.getValue()));
                        } break;
                    }
                }
            }
        }
    }

    /**
     * Each returned user record becomes a User stamped with the current time as its last login.
     */
    private void onAuthProcessSuccess(RegRes defRes) {
        List<User> users = new ArrayList<>();
        if (defRes.users != null && defRes.users.data != null) {
            for (UserDto userDto : defRes.users.data) {
                User user = apiHelper.userDtoToUser(userDto);
                user.setLastLoginDate(new Date());
                users.add(user);
            }
        }

        // No user came back, so the flow continues through the login screen.
        if (users.isEmpty()){
            getMvpView().navigateToLogin();

        } else  {

            // Users are stored on the io scheduler. Only after the insert completes does it set
            // the Crashlytics user id to the device code, start sync, open a session and go to the
            // main screen; if storing fails, the login screen opens instead.
            getCompositeDisposable().add(userRepository.insert(users)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {

                        String key = preferencesHelper.getDeviceCode();
                        FirebaseCrashlytics.getInstance().setUserId(key);

                        syncService.sync();

                        // users is non-empty in this branch, so index 0 exists; the session uses
                        // the first user returned.
                        authService.startUserSession(users.get(0));
                        getMvpView().navigateToMain();
                    }, throwable -> {
                        Timber.e(throwable);
                        getMvpView().navigateToLogin();
                    }));
        }
    }

    /**
     * Joins the messages with no separator, so ["taken", "invalid"] becomes "takeninvalid"; a null
     * or empty list gives "".
     */
    private String listErrorsToString(List<String> value) {
        if (value != null && !value.isEmpty()) {
            StringBuilder errorMsg = new StringBuilder();
            for (String s : value) {
                errorMsg.append(s);
            }
            return errorMsg.toString();
        }
        return "";
    }
}
