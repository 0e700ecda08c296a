/*
 * Presenter for the CAS scales settings screen that adds no behaviour of its own: it passes its
 * injected CompositeDisposable to BasePresenter, and onAttach only delegates.
 */
package ru.evvitra.pos.ui.settings.devices.cas;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class CasScalesSettingsActivityPresenter<V extends CasScalesSettingsActivityMvpView>
        extends BasePresenter<V> implements CasScalesSettingsActivityMvpPresenter<V> {

    /**
     * Dagger builds the presenter through this constructor.
     */
    @Inject
    public CasScalesSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
