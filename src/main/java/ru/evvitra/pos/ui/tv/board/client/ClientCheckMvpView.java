/*
 * View contract for the client check: showCheck renders the receipt positions, and the two
 * showTotals overloads render computed totals, one also taking a receipt.
 */
package ru.evvitra.pos.ui.tv.board.client;

import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.pos.ui.base.MvpView;

public interface ClientCheckMvpView extends MvpView{
    void showCheck(boolean isEmpty, List<ReceiptPosition> list, boolean showMenu, boolean needScroll);

    void showTotals(Totals totals);

    void showTotals(Receipt receipt, Totals totals);
}
