/*
 * The calls a presenter makes on the amounts-to-address screen: show the address list, mark or
 * clear the selection, open the move-all or error dialog, and close.
 */
package ru.evvitra.pos.ui.move;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface AmountsToAddressMvpView extends MvpView {
    void exit();

    /**
     * Passing null clears the selection.
     */
    void setSelectedItem(AmountToAddressInfo amountToAddressInfo);

    void showList(List<AmountToAddressInfo> data);

    void showMoveAllDialog();

    void showRequestReportErrorDialog();
}
