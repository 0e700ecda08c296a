/*
 * View contract the presenter drives: render split order lists, reapply board settings and toggle
 * the menu board.
 */
package ru.evvitra.pos.ui.orders.board;

import java.util.List;

import ru.evvitra.core.data.bo.orders.Order;
import ru.evvitra.pos.ui.base.MvpView;

public interface OrderBoardMvpView extends MvpView {
    void showOrders(List<Order> processOrders, List<Order> doneOrders);

    void updateSettings();

    void showMenuBoard(boolean isShow, boolean isFullScreen);
}
