/*
 * Calls the presenter makes back on the mixed-payment screen: closing it, resetting the
 * calculator, showing total, change and each share, and choosing the active field.
 */
package ru.evvitra.pos.ui.check.mixed;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.pos.ui.base.MvpView;

public interface PayMixedMvpView extends MvpView {
    void exit();

    void initCalculator(double count);

    void showChange(double amount);

    void showTotalPrice(double amount);

    void changeCurrentPayField(PaymentType paymentType);

    void showCash(double amount);

    void showCashless(double amount);

    void setCalculatorValue(double value);
}
