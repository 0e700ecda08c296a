/*
 * The events the check fragment forwards to its presenter: lifecycle start and stop, the cancel
 * button, and toolbar menu item ids, scoped per fragment.
 */
package ru.evvitra.pos.ui.marking.check;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ScannerCheckMvpPresenter<V extends ScannerCheckMvpView> extends MvpPresenter<V> {
    void onStart();

    void onStop();

    void onButtonCancelClick();

    void onMenuItemClick(int itemId);
}
