/*
 * Operations the wizard presenter needs from its host: inspect the top page, push pages, set
 * titles, close, and give pages their callback.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.MvpView;

public interface InventoryConfirmWizardMvpView extends MvpView {
    Fragment getCurrentFragment();

    void navigateTo(Fragment fragment, boolean replace);

    void exit();

    void setNextButtonTitle(String title);

    void setTitle(String title);

    InventoryConfirmCallback getCallback();
}
