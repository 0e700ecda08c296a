/*
 * Declares what the presenter can ask the combo promo screen to do: show the three lists, mark the
 * selected gift, show the description and count progress, set button states, and leave the wizard.
 */
package ru.evvitra.pos.ui.promo.info;

import java.util.List;

import ru.evvitra.pos.service.promo.GiftItem;
import ru.evvitra.pos.service.promo.PromoComboProductItem;
import ru.evvitra.pos.ui.base.MvpView;

public interface PromoComboMvpView extends MvpView {

    void exit();

    void showProductsInCartList(List<PromoComboProductItem> list);

    void showProductsForAddingList(List<PromoComboProductItem> list);

    void showGiftList(List<GiftItem> list);

    void setGiftItem(GiftItem giftItem);

    void showClearPromoButton(boolean isVisible);

    void setApplyButtonEnabled(boolean isEnabled);

    void showDescription(String comment);

    void showCountInfo(double count, double requiredCount);
}
