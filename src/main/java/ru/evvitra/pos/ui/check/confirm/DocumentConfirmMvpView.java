/*
 * Calls the presenter makes on the sheet: close it, show an amount, show the document type name.
 */
package ru.evvitra.pos.ui.check.confirm;

import java.math.BigDecimal;

import ru.evvitra.pos.ui.base.MvpView;

public interface DocumentConfirmMvpView extends MvpView {

    void exit();

    void showTotalPrice(BigDecimal total);

    void showDocType(String name);
}
