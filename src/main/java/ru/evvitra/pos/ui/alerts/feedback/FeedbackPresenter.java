/*
 * Handles the feedback screen's buttons. Cancel closes the screen. Help checks the phone, builds a
 * FeedbackReq and posts it through ApiHelper off the main thread. A spinner shows while the
 * request runs; success starts a sync and closes the screen, and failure logs the error and shows
 * a retry message while the screen stays open.
 */
package ru.evvitra.pos.ui.alerts.feedback;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.model.FeedbackReq;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class FeedbackPresenter<V extends FeedbackMvpView> extends BasePresenter<V>
        implements FeedbackMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    ApiHelper apiHelper;
    @Inject
    AuthService authService;
    @Inject
    SyncService syncService;

    @Inject
    public FeedbackPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonHelpMeClick(String comment, String phone) {
        // An empty or null phone stops here with a required-field error, and no request is made.
        if (TextUtils.isEmpty(phone)) {
            getMvpView().showPhoneFieldError("Обязательное поле");
            return;
        }
        FeedbackReq req = new FeedbackReq();
        // The phone is appended to the comment after a fixed label; for example, comment "No
        // printer" and phone "123" give "No printer. Телефон для связи: 123", and an empty comment
        // leaves a leading dot.
        req.comment = comment + ". Телефон для связи: " + phone;
        // staffId is filled only when someone is logged in; otherwise it keeps its default.
        if (authService.getCurrentUser() != null) {
            req.staffId = authService.getCurrentUser().getId();
        }
        getCompositeDisposable().add(apiHelper.feedback(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe($ -> getMvpView().showLoading())
                .doAfterTerminate(getMvpView()::hideLoading)
                .subscribe(responseBody -> {
                    // запускаем синхронизацию
                    syncService.sync();
                    getMvpView().exit();
                }, throwable -> {
                    // Сохраняем ошибку в лог.
                    Timber.e(throwable);
                    getMvpView().hideLoading();
                    getMvpView().showMessage("Не удалось отправить запрос. Повторите попытку позже.");
                }));
    }
}
