/*
 * Presenter for the SmartSky settings screen, which hands its CompositeDisposable to BasePresenter
 * and, when attached, does only what the base class does.
 */
package ru.evvitra.pos.ui.settings.devices.smart_sky;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class SmartSkySettingsActivityPresenter<V extends SmartSkySettingsActivityMvpView>
        extends BasePresenter<V>
        implements SmartSkySettingsActivityMvpPresenter<V> {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson gson;

    @Inject
    public SmartSkySettingsActivityPresenter(CompositeDisposable disposable) {
        super(disposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

}
