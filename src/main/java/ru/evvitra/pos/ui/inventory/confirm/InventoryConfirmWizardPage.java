/*
 * Base for wizard pages. A page finds its callback through its parent fragment, so it must be a
 * child of InventoryConfirmWizardFragment or an IllegalStateException is thrown; getName supplies
 * the toolbar title.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.BaseFragment;

public abstract class InventoryConfirmWizardPage extends BaseFragment {
    public InventoryConfirmCallback getWizardCallback() {
        final Fragment parent = getParentFragment();
        if (!(parent instanceof InventoryConfirmWizardFragment)) {
            throw new IllegalStateException("!(parentFragment instanceof InventoryConfirmWizardFragment)");
        }

        return ((InventoryConfirmWizardFragment) parent).getCallback();
    }

    public abstract String getName();
}
