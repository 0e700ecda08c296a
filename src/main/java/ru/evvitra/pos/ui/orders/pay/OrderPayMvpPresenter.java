/*
 * Presenter contract for the payment screen. The view feeds it the receipt, lifecycle events and
 * taps on menu items, pay buttons, check rows and the comment action.
 */
package ru.evvitra.pos.ui.orders.pay;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface OrderPayMvpPresenter<V extends OrderPayMvpView> extends MvpPresenter<V> {

    void setReceipt(Receipt receipt);

    void onStop();

    void onStart();

    void onMenuItemClick(int itemId);

    void onBackButtonClick();

    void onPayCardButtonClick();

    void onPayCashButtonClick();

    void onCheckMenuItemClick(int itemId);

    void onItemClick(ReceiptPosition item);

    void onAddReceiptCommentClick();
}
