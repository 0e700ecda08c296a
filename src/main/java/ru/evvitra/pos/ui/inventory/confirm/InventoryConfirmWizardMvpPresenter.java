/*
 * Per-fragment wizard presenter contract that also serves as the pages' callback, joining
 * navigation and selection state in one object.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface InventoryConfirmWizardMvpPresenter<V extends InventoryConfirmWizardMvpView>
        extends MvpPresenter<V>, InventoryConfirmCallback {

    void onBackStackChanged();

    void onButtonNextClick();

    void onButtonCancelClick();
}
