/*
 * Base for wizard pages: each supplies a name, which the wizard shows as the toolbar title, and
 * reaches shared wizard state through the enclosing wizard fragment, throwing
 * IllegalStateException when it is not hosted by one.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.BaseFragment;

public abstract class InventoryWizardPage extends BaseFragment {

    public abstract String getName();

    public InventoryWizardCallback getWizardCallback() {
        Fragment parentFragment = getParentFragment();

        if (!(parentFragment instanceof InventoryWizardFragment)) {
            throw new IllegalStateException("!(parentFragment instanceof InventoryWizardFragment)");
        }

        return ((InventoryWizardFragment) parentFragment).getCallback();
    }
}
