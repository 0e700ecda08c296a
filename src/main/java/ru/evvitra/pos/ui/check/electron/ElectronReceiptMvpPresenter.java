/*
 * Declares what the electronic receipt view may ask of its presenter: the two button actions with
 * the entered values and checkbox state, plus start and stop hooks.
 */
package ru.evvitra.pos.ui.check.electron;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ElectronReceiptMvpPresenter<V extends ElectronReceiptMvpView> extends MvpPresenter<V> {
    void onButtonAcceptClick(String email, String toUnformattedString, boolean filled,
                             boolean isPrintReceiptOnPaper);

    void onButtonCancelClick(boolean isPrintReceiptOnPaper);

    void onStart();

    void onStop();
}
