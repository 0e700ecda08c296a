/*
 * Base class for wizard pages. Each page takes the host's OK and Clear buttons and names itself
 * for the toolbar.
 */
package ru.evvitra.pos.ui.promo.wizard;

import android.widget.Button;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.BaseFragment;

public abstract class PromoWizardPage extends BaseFragment {
    public abstract void setButtons(Button buttonOk, Button buttonClear);
    public abstract String getName();

    /**
     * Works only while the page sits in a PromoWizardFragment's child manager; otherwise it throws
     * IllegalStateException.
     */
    public PromoWizardCallback getWizardCallback() {
        Fragment fragment = this.getParentFragment();
        if (fragment instanceof PromoWizardFragment) {
            return ((PromoWizardFragment)fragment).getCallback();
        } else {
            throw new IllegalStateException("!(parentFragment instanceof PromoWizardFragment)");
        }
    }
}
