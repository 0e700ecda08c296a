/*
 * Lists the events the shift action view reports to its presenter: a close-shift press, and any
 * menu or cash button id.
 */
package ru.evvitra.pos.ui.shift.action;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ShiftActionMvpPresenter<V extends ShiftActionMvpView> extends MvpPresenter<V> {
    void onCloseShiftButtonClick();

    void onMenuItemClick(int menuId);
}
