/*
 * Actions the order screen forwards to its presenter: menu clicks by item id, taps on an order,
 * its payment or one of its positions, short and long presses on the OK button, and confirmations
 * from the two dialogs.
 */
package ru.evvitra.pos.ui.orders;

import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderPosition;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface OrderScreenMvpPresenter<V extends OrderScreenMvpView> extends MvpPresenter<V> {
    void onMenuItemClick(int itemId);

    void onOrderClick(Order order);

    void onOrderPayClick(Order order);

    void onOrderPositionClick(Order order, OrderPosition orderPosition);

    void onOrderOkButtonClick(Order order);

    void onButtonOkLongClick(Order order);

    /**
     * The fragment calls this only after OK is pressed in the dialog opened by
     * showDoneOrderDialog.
     */
    void onDoneOrderDialogOkClick(Order order);

    void onOrderChangeStatusDialogOkClick(Order order, OrderStatus orderStatus);
}
