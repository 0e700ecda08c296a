/*
 * Lists the calls the presenter makes on the receipt screen: closing it and filling its fields.
 */
package ru.evvitra.pos.ui.check.electron;

import ru.evvitra.pos.ui.base.MvpView;

public interface ElectronReceiptMvpView extends MvpView {
    void exit();

    void showPhone(String clientPhone);

    void showEmail(String clientEmail);

    void showPrintReceiptOnPaper(boolean isPrintReceiptOnPaper);
}
