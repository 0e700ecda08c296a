/*
 * Presenter contract for the receipt bottom sheet: lifecycle hooks, the order ID to load, and
 * toolbar menu clicks, scoped to one fragment.
 */
package ru.evvitra.pos.ui.orders.pay.container;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface OrderPayContainerMvpPresenter<V extends OrderPayContainerMvpView> extends MvpPresenter<V> {
    void onStart();
    void onStop();
    void setOrderId(String orderId);
    void onMenuItemClick(int itemId);
}
