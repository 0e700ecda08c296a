/*
 * The actions the amounts-to-address screen reports to its presenter: the two buttons, row taps,
 * toolbar menu items and the answers from two dialogs. The presenter is scoped to one fragment.
 */
package ru.evvitra.pos.ui.move;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface AmountsToAddressMvpPresenter<V extends AmountsToAddressMvpView> extends MvpPresenter<V> {
    void onButtonOkClick();

    void onButtonCancelClick();

    void onItemClick(AmountToAddressInfo amountToAddressInfo);

    /**
     * itemId is the menu resource id of the tapped item.
     */
    void onMenuItemClick(int itemId);

    void onMoveAllDialogOkClick();

    void onRequestReportErrorDialogRepeatClick();

    void onRequestReportErrorDialogCancelClick();
}
