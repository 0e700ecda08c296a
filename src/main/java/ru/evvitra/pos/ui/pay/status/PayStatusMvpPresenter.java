/*
 * Actions the payment status screen asks of its presenter: lifecycle forwarding, the initial
 * payment and document type, and the three button actions.
 */
package ru.evvitra.pos.ui.pay.status;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PayStatusMvpPresenter<V extends PayStatusMvpView> extends MvpPresenter<V> {

    void onButtonRepeatClick();
    void onButtonCancelClick();

    void onStop();

    void onStart();

    void setPayment(Payment payment);

    void setDocType(DocType docType);

    void onButtonBreakClick();
}
