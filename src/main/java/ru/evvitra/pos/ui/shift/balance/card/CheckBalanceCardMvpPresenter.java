/*
 * Presenter contract for the card balance sheet: button events, calculator result updates, and the
 * cash sum given before attaching.
 */
package ru.evvitra.pos.ui.shift.balance.card;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CheckBalanceCardMvpPresenter<V extends CheckBalanceCardMvpView> extends MvpPresenter<V> {
    void onButtonCancelClick();
    void onButtonAcceptClick();

    void onCalculatorResUpdate(double resValue);
    void setCashSum(double cashSum);
}
