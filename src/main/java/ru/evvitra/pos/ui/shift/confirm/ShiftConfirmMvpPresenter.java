/*
 * Presenter contract for the confirmation sheet, which receives its accept and cancel clicks.
 */
package ru.evvitra.pos.ui.shift.confirm;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ShiftConfirmMvpPresenter<V extends ShiftConfirmMvpView> extends MvpPresenter<V> {

    void onAcceptButtonClick();

    void onCancelButtonClick();
}
