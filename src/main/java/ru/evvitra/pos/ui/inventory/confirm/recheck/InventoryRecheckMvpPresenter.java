/*
 * Adds the recheck page's two user actions, retry and toggling the skip-recheck checkbox, to the
 * base presenter contract.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface InventoryRecheckMvpPresenter<V extends InventoryRecheckMvpView> extends MvpPresenter<V> {
    void onButtonRepeatClick();

    void onWithoutRecheckCheckboxCheckedChanged(boolean isChecked);
}
