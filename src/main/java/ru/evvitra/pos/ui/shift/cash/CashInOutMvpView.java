/*
 * Actions the presenter asks of the cash sheet: close itself and seed the calculator.
 */
package ru.evvitra.pos.ui.shift.cash;

import ru.evvitra.pos.ui.base.MvpView;

public interface CashInOutMvpView extends MvpView {
    void exit();

    void initCalculator(double moneyFromBuyer);
}
