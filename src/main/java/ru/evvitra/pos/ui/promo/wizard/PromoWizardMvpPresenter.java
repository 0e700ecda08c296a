/*
 * Wizard presenter contract, also serving as the pages' PromoWizardCallback, plus the position-id
 * setter.
 */
package ru.evvitra.pos.ui.promo.wizard;

import java.util.List;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PromoWizardMvpPresenter<V extends PromoWizardMvpView> extends MvpPresenter<V>, PromoWizardCallback {
    void setPositionsIds(List<String> positionsIds);
}
