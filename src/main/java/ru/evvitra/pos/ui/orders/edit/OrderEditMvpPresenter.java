/*
 * Actions the order edit screen sends to its presenter: button and field taps, picker results, the
 * reject confirmation, lifecycle start and stop, and the id of the order to load.
 */
package ru.evvitra.pos.ui.orders.edit;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface OrderEditMvpPresenter<V extends OrderEditMvpView> extends MvpPresenter<V> {

    void onButtonCancelClick();

    void onButtonOkClick(String address, String comment);

    void onDeliveryDateClick();

    void onDeliveryTimeClick();

    /**
     * monthOfYear is one-based.
     */
    void onDeliveryDatePick(int year, int monthOfYear, int dayOfMonth);

    void onDeliveryTimePick(int hourOfDay, int minute);

    void onButtonOrderRejectClick();

    void onOrderRejectDialogOkClick();

    void onStop();

    void setOrderId(String orderId);

    void onStart();

}
