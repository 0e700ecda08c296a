/*
 * Handles the help alert's two buttons. Cancel only closes the view, while help closes it and then
 * opens the feedback screen with a prefilled comment. The comment is a fixed message formatted
 * with preferencesHelper.getLastFnWarningsText() and is stored under the DEFAULT_COMMENT_EXTRA
 * key. The field-injected context and preferencesHelper are set after construction, so they are
 * still null inside the constructor.
 */
package ru.evvitra.pos.ui.alerts.help;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

public class AlertHelpMePresenter<V extends AlertHelpMeMvpView> extends BasePresenter<V>
        implements AlertHelpMeMvpPresenter<V> {

    @Inject
    @ApplicationContext
    Context context;
    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    public AlertHelpMePresenter(CompositeDisposable compositeDisposable) {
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
    public void onButtonHelpMeClick() {
        getMvpView().exit();

        Bundle commentText = new Bundle();
        commentText.putString("DEFAULT_COMMENT_EXTRA", String.format("Проблемы с фискальным регистратором (%s). Пожалуйста перезвоните по указанному номеру.",
                preferencesHelper.getLastFnWarningsText()));

        // Called after exit(). The view passes this on to its BaseActivity only while it still
        // holds that activity.
        getMvpView().navigateTo(Screen.FEEDBACK, false, commentText);
    }
}
