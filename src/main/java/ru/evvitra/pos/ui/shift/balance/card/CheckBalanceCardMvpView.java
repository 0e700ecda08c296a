package ru.evvitra.pos.ui.shift.balance.card;

import ru.evvitra.pos.ui.base.MvpView;

public interface CheckBalanceCardMvpView extends MvpView {
    /**
     * Closes the sheet.
     */
    void exit();
    /**
     * Shows amount as the calculator's starting value.
     */
    void initCalculator(double amount);
}
