/*
 * Screen operations the presenter calls on top of the shared check view: toggling the revert, bank
 * slip and copy buttons, showing the copy dialog and closing the screen.
 */
package ru.evvitra.pos.ui.journal.check;

import java.util.List;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.ui.check.base.BaseCheckMvpView;

public interface JournalCheckMvpView extends BaseCheckMvpView {

    void showRevertButton(boolean isShow);

    void exit();

    void showBankSlipButton(boolean isShow);

    void showCreateReceiptCopyDialog(List<DocType> data);

    void showCopyButton(boolean isShow);
}
