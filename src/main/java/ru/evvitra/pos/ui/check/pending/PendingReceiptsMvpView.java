/*
 * What the presenter can ask of the screen: close it, show the list, mark a row.
 */
package ru.evvitra.pos.ui.check.pending;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface PendingReceiptsMvpView extends MvpView {

    void exit();

    void showPendingReceiptsList(List<PendingReceiptItem> pendingReceipts);

    void setSelectedItem(PendingReceiptItem item);

}
