/*
 * Callbacks the presenter drives on the sheet: dismiss it, show a receipt, or set the toolbar
 * title.
 */
package ru.evvitra.pos.ui.orders.pay.container;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.ui.base.MvpView;

public interface OrderPayContainerMvpView extends MvpView {
    void exit();

    void showReceiptFragment(Receipt rawReceipt);

    void showDocumentTitle(String title);
}
