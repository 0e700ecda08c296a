/*
 * Relays slip-sheet actions straight to the attached view: setSlip forwards the text to showSLip
 * and onButtonCancelClick calls exit, and the presenter keeps no state of its own.
 */
package ru.evvitra.pos.ui.journal.slip;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class BankSlipPresenter<V extends BankSlipMvpView> extends BasePresenter<V> implements BankSlipMvpPresenter<V> {

    @Inject
    public BankSlipPresenter(CompositeDisposable compositeDisposable) {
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
    public void setSlip(String slip) {
        // The text is passed through unchanged, so a null slip reaches the view as null.
        getMvpView().showSLip(slip);
    }
}
