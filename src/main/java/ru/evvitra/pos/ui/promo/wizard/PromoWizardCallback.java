/*
 * Actions a wizard page can ask of its host: retitle, show promo details, close.
 */
package ru.evvitra.pos.ui.promo.wizard;

import ru.evvitra.core.data.bo.promo.Promo;

public interface PromoWizardCallback {
    void setTitle(String title);
    void navigateToPromoInfo(Promo promo);
    void exit();
}
