/*
 * What the wizard presenter needs from its host: page navigation, title and button state, the
 * count line, closing.
 */
package ru.evvitra.pos.ui.promo.wizard;

import androidx.fragment.app.Fragment;

import ru.evvitra.pos.ui.base.MvpView;

public interface PromoWizardMvpView extends MvpView {
    /**
     * true swaps in a first page; false pushes a page over the current one.
     */
    void navigateTo(Fragment fragment, boolean isReplace);
    void setTitle(String title);
    void showClearPromoButton(boolean isShow);
    void setApplyButtonEnabled(boolean isEnabled);
    void showPositionsCountInfo(String text);
    Fragment getCurrentFragment();
    PromoWizardCallback getCallback();
    void exit();
}
