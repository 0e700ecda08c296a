/*
 * Presenter contract for the cashless confirmation sheet, scoped per fragment: the view hands it
 * the pay params and receipt through the setters, then forwards the accept and cancel clicks.
 */
package ru.evvitra.pos.ui.check.card;

import java.util.List;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CashlessConfirmMvpPresenter<V extends CashlessConfirmMvpView> extends MvpPresenter<V> {

    void onButtonCancelClick();

    void onButtonAcceptClick();

    void setPayParams(List<PayParams> payParamsList);

    void setReceipt(Receipt receipt);

}
