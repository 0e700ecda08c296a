/*
 * Adds an exit request to the base check view contract.
 */
package ru.evvitra.pos.ui.orders.pay;

import ru.evvitra.pos.ui.check.base.BaseCheckMvpView;

public interface OrderPayMvpView extends BaseCheckMvpView {
    void exit();
}
