/*
 * View contract through which the presenter shows the promotion list and highlights the chosen
 * promotion, where null means none.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import java.util.List;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.ui.base.MvpView;

public interface EditPromoMvpView extends MvpView {
    void showPromoList(List<Promo> discounts);

    void setSelectedItem(Promo discountItemTo);
}
