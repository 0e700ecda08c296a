/*
 * Presenter for the SumUp settings screen, which hands its CompositeDisposable to BasePresenter
 * and, when attached, does only what the base class does.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class SumupSettingsActivityPresenter<V extends SumupSettingsActivityMvpView>
        extends BasePresenter<V>
        implements SumupSettingsActivityMvpPresenter<V> {

    /**
     * Set by field injection after the constructor has run, so it is null during construction.
     */
    @Inject
    Gson gson;

    @Inject
    public SumupSettingsActivityPresenter(CompositeDisposable disposable) {
        super(disposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

}
