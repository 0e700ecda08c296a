/*
 * Presenter for this screen with no behavior of its own. It passes its CompositeDisposable to
 * BasePresenter, and onAttach only delegates to the base class.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.printer;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class ObnolorPrintSettingsActivityPresenter<V extends ObnolorPrintSettingsActivityMvpView> extends BasePresenter<V>
        implements ObnolorPrintSettingsActivityMvpPresenter<V> {

    @Inject
    public ObnolorPrintSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }
}
