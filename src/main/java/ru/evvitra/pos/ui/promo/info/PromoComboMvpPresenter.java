/*
 * Declares the calls the combo promo fragment makes into its presenter: passing the promo,
 * starting and stopping, taps on items and gifts, the OK and clear buttons, and the signal that
 * the buttons are ready.
 */
package ru.evvitra.pos.ui.promo.info;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.service.promo.GiftItem;
import ru.evvitra.pos.service.promo.PromoComboProductItem;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PromoComboMvpPresenter<V extends PromoComboMvpView> extends MvpPresenter<V> {

    void setPromo(Promo promo);

    String getTitle();

    void onForAddingItemClick(PromoComboProductItem item);

    void onStart();

    void onStop();

    void onForAddingItemLongClick(PromoComboProductItem item);

    void onButtonClearClick();

    void onButtonsSet();

    void onButtonOkClick();

    void onGiftItemClick(GiftItem item);
}
