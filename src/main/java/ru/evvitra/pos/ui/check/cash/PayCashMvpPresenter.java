/*
 * Presenter contract for the cash payment sheet: the fragment calls these methods for lifecycle,
 * both buttons and each calculator result, on top of the base MvpPresenter methods.
 */
package ru.evvitra.pos.ui.check.cash;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PayCashMvpPresenter<V extends PayCashMvpView> extends MvpPresenter<V> {
    void onStart();

    void onStop();

    void onButtonCancelClick();

    void onButtonAcceptClick();

    void onCalculatorResUpdate(double resValue);
}
