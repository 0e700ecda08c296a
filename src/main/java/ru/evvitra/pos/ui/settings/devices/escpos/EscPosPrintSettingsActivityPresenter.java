/*
 * Presenter for the ESC/POS settings screen; all of its behaviour comes from BasePresenter, and
 * onAttach only passes the view on.
 */
package ru.evvitra.pos.ui.settings.devices.escpos;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class EscPosPrintSettingsActivityPresenter<V extends EscPosPrintSettingsActivityMvpView>
        extends BasePresenter<V> implements EscPosPrintSettingsActivityMvpPresenter<V> {

    /**
     * Receives its CompositeDisposable through injection and gives it to BasePresenter.
     */
    @Inject
    public EscPosPrintSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

}
