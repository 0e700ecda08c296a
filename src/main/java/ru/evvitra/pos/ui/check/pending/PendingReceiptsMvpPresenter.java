/*
 * Actions the pending receipts screen forwards to its presenter: OK, Cancel, selecting a row and
 * deleting a row.
 */
package ru.evvitra.pos.ui.check.pending;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PendingReceiptsMvpPresenter<V extends PendingReceiptsMvpView> extends MvpPresenter<V> {

    void onButtonOkClick();

    void onButtonCancelClick();

    void onItemClick(PendingReceiptItem item);

    void onDeleteClick(PendingReceiptItem item);

}
