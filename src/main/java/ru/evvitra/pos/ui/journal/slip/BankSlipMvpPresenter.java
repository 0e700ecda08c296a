/*
 * Presenter contract for the slip sheet: closing on a button click and receiving slip text to
 * display.
 */
package ru.evvitra.pos.ui.journal.slip;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface BankSlipMvpPresenter<V extends BankSlipMvpView> extends MvpPresenter<V> {
    void onButtonCancelClick();

    void setSlip(String slip);
}
