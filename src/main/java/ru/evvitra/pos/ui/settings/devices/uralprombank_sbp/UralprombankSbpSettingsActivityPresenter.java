/*
 * Presenter for this settings screen: it passes its CompositeDisposable to BasePresenter and adds
 * no behaviour of its own, with onAttach only delegating to the base class.
 */
package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class UralprombankSbpSettingsActivityPresenter<V extends UralprombankSbpSettingsActivityMvpView> extends BasePresenter<V> implements UralprombankSbpSettingsActivityMvpPresenter<V> {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson gson;

    @Inject
    public UralprombankSbpSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

}
