/*
 * Presenter contract for the promotion editor: the view supplies the position id before attaching,
 * then forwards list taps.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;
import ru.evvitra.pos.ui.promo.list.PromoListItem;

@PerFragment
public interface EditPromoMvpPresenter<V extends EditPromoMvpView> extends MvpPresenter<V> {
    void setPositionId(String positionId);
    void onItemClick(PromoListItem item);
}
