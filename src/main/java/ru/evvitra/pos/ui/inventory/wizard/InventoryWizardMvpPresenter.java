/*
 * Presenter contract for the wizard: it takes the bottom-bar and continue-dialog clicks and also
 * serves as the pages' shared InventoryWizardCallback.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface InventoryWizardMvpPresenter<V extends InventoryWizardMvpView> extends MvpPresenter<V>, InventoryWizardCallback {

    void onButtonCancelClick();

    void onButtonNextClick();

    void onContinueLastInventoryDialogAcceptClick();

    void onContinueLastInventoryDialogCancelClick();
}
