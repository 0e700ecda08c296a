/*
 * Declares the presenter operations the journal check screen calls: lifecycle hooks, click
 * handlers for buttons, menus and positions, and the receipt setter. It is scoped per fragment, so
 * each check fragment gets its own presenter.
 */
package ru.evvitra.pos.ui.journal.check;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface JournalCheckMvpPresenter<V extends JournalCheckMvpView> extends MvpPresenter<V> {

    void onShowBankSlipButtonClick();

    boolean isReceiptCanBeCopied();

    void onMenuItemClick(int menuItemId);

    void onCheckMenuItemClick(int menuItemId);

    void onItemClick(ReceiptPosition receiptPosition);

    void onStart();

    void onStop();

    void onBackButtonClick();

    void setReceipt(Receipt receipt);

    void onCreateReceiptCopyDialogOkClick(DocType docType);

    void onPrintCopyButtonClick();

    void onRevertButtonClick();

    void onAddReceiptCommentClick();
}
