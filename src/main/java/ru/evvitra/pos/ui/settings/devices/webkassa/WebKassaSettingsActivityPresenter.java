/*
 * Presenter for this settings screen; it has no injected fields and no logic beyond passing its
 * CompositeDisposable to BasePresenter, while onAttach only delegates.
 */
package ru.evvitra.pos.ui.settings.devices.webkassa;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class WebKassaSettingsActivityPresenter<V extends WebKassaSettingsActivityMvpView> extends BasePresenter<V> implements WebKassaSettingsActivityMvpPresenter<V> {

    @Inject
    public WebKassaSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
