/*
 * Actions the mixed-payment screen sends to its presenter: cancel, accept, choosing the cash or
 * cashless field, calculator results, and the fragment's start and stop.
 */
package ru.evvitra.pos.ui.check.mixed;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PayMixedMvpPresenter<V extends PayMixedMvpView> extends MvpPresenter<V> {

    void onButtonCancelClick();

    void onCalculatorResUpdate(double resValue);

    void onButtonAcceptClick();

    void onPayFieldClick(PaymentType paymentType);

    void onStart();
    void onStop();
}
