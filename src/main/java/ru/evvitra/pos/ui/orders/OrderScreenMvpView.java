/*
 * Calls the presenter uses to drive the order screen: replace the shown orders, refresh the
 * elapsed time of visible orders, and ask for confirmation dialogs.
 */
package ru.evvitra.pos.ui.orders;

import java.util.List;

import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.core.data.bo.orders.OrderStatus;
import ru.evvitra.pos.ui.base.MvpView;

public interface OrderScreenMvpView extends MvpView {
    void showOrders(List<Order> orders, boolean isMayDoneOrders);
    void updateTimeAfterStart();
    void showDoneOrderDialog(Order order);

    void showOrderChangeStatusDialog(Order order, OrderStatus orderStatus);
}
