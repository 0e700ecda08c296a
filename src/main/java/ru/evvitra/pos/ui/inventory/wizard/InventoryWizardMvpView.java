/*
 * Operations the wizard presenter calls on its view: page navigation inside the sheet, title,
 * closing, the continue-last-inventory dialog and the Next button state.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.MvpView;

public interface InventoryWizardMvpView extends MvpView {

    Fragment getCurrentFragment();

    void navigateTo(Fragment fragment, boolean isRoot);

    void setTitle(String title);

    void exit();

    InventoryWizardCallback getCallback();

    void showContinueLastInventoryDialog();

    void updateNextButtonEnabled(boolean isEnabled);
}
