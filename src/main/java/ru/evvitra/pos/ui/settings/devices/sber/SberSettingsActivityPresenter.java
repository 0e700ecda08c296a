/*
 * Presenter for the settings screen. It passes its disposable container to BasePresenter and
 * forwards onAttach unchanged.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class SberSettingsActivityPresenter<V extends SberSettingsActivityMvpView>
        extends BasePresenter<V> implements SberSettingsActivityMvpPresenter<V> {

    /**
     * Set after the constructor returns, by the factory or members injector, so it is still null
     * inside the constructor.
     */
    @Inject
    Gson gson;

    @Inject
    public SberSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
