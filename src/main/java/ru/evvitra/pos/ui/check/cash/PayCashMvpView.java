/*
 * Display contract that the cash payment presenter drives: close the sheet, seed the calculator,
 * and show the change and the total.
 */
package ru.evvitra.pos.ui.check.cash;

import ru.evvitra.pos.ui.base.MvpView;

public interface PayCashMvpView extends MvpView {
    void exit();

    void initCalculator(double moneyFromBuyer);

    void showChange(double change);

    void showTotalPrice(double totalPrice);
}
