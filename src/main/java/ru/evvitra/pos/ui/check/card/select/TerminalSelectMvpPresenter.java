/*
 * Presenter contract for terminal selection, scoped per fragment: the view passes the pay params,
 * receipt and revert flag through the setters before attaching, then forwards each terminal tapped
 * in the list.
 */
package ru.evvitra.pos.ui.check.card.select;

import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface TerminalSelectMvpPresenter<V extends TerminalSelectMvpView> extends MvpPresenter<V> {

    void onPaymentSystemClick(PaymentSystem paymentSystem);

    void setPayParams(List<PayParams> payParamsList);

    void setReceipt(Receipt receipt);

    void setRevert(boolean isRevert);

}
