/*
 * Presenter behind the cashless confirmation sheet. It holds the pay params list and receipt set
 * by the fragment and shows the ELECTRON pay param's value, or zero, when attached. On accept it
 * asks KassaService to calculate totals, then to start processing the current document type with
 * the same receipt and params. setPayParams must be called before onAttach, since onAttach streams
 * over the list.
 */
package ru.evvitra.pos.ui.check.card;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.service.events.KassaExceptionEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class CashlessConfirmPresenter<V extends CashlessConfirmMvpView> extends BasePresenter<V>
        implements CashlessConfirmMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    private List<PayParams> payParamsList = null;

    private Receipt receipt;

    @Inject
    public CashlessConfirmPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

        // Only the first ELECTRON entry counts: params of cash 100 and electron 250 show 250, and
        // a list with no electron entry shows 0.
        Optional<PayParams> payParams = payParamsList.stream()
                .filter(p -> p.getPaymentType() == PaymentType.ELECTRON).findFirst();
        if (payParams.isPresent()) {
            getMvpView().showTotalPrice(payParams.get().getValue());
        } else {
            getMvpView().showTotalPrice(BigDecimal.ZERO);
        }
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonAcceptClick() {
        // The calcTotals result is not used; flatMap only orders processing after totals are
        // computed. Errors from either step are logged and posted as a KassaExceptionEvent on the
        // default EventBus, so the message reaches subscribers elsewhere even after this sheet has
        // closed.
        kassaService.calcTotals(true, true)
                .flatMap(totals -> kassaService.startProcessing(
                        kassaService.getCurrentDocType(),
                        receipt,
                        payParamsList))
                .subscribe(r -> {
                },
                        e -> {
                            Timber.e(e);
                            EventBus.getDefault().post(new KassaExceptionEvent(e.getMessage()));
                        });
        // exit runs right after subscribing, without waiting for processing to finish.
        getMvpView().exit();
    }

    @Override
    public void setPayParams(List<PayParams> payParamsList) {
        this.payParamsList = payParamsList;
    }

    @Override
    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
    }
}
