/*
 * Lets the presenter close the cash sheet and seed its calculator with an amount.
 */
package ru.evvitra.pos.ui.shift.balance.cash;

import ru.evvitra.pos.ui.base.MvpView;

public interface CheckBalanceCashMvpView extends MvpView{

    void exit();
    void initCalculator(double money);

}
