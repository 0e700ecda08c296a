/*
 * Runs the cash payment sheet. When the view is initialized, it loads the amount left to pay from
 * KassaService, shows it, and seeds both the calculator and the change with that amount. Each
 * calculator update stores the buyer's sum and recomputes the change as that sum minus the total.
 * Accept reads the totals again, starts SALE processing with a single CASH payment and closes the
 * sheet, while cancel only closes it. Failures from either KassaService call are logged and posted
 * to the EventBus as a KassaExceptionEvent.
 */
package ru.evvitra.pos.ui.check.cash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.service.events.KassaExceptionEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class PayCashPresenter<V extends PayCashMvpView> extends BasePresenter<V> implements
        PayCashMvpPresenter<V> {

    @Inject
    KassaService kassaService;
    @Inject
    CheckProcessor checkProcessor;

    /**
     * The async totals callback and the calculator updates both use these values, and both start
     * at zero until the totals arrive.
     */
    private double moneyFromBuyer = 0D;
    private double totalPrice = 0D;

    @Inject
    public PayCashPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonAcceptClick() {
        // The value is copied to a local so the lambda uses the buyer's sum as it was at the
        // moment of the press.
        double moneyFromBuyer = this.moneyFromBuyer;
        kassaService.calcTotals(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(totals -> {
                    double total = totals.leftToPay.doubleValue();
                    // The recorded sum handed over never falls below the amount due: 300 given
                    // against 430 due records 430, and 500 given records 500.
                    BigDecimal giveSum = BigDecimal.valueOf(Math.max(moneyFromBuyer, total));
                    PayParams payParams = new PayParams(PaymentType.CASH, BigDecimal.valueOf(total), giveSum);
                    return kassaService.startProcessing(DocType.SALE, Collections.singletonList(payParams));

                }).subscribe(totals -> {
                },
                e -> {
                    Timber.e(e);
                    EventBus.getDefault().post(new KassaExceptionEvent(e.getMessage()));
                });
        // The sheet closes right away, independently of the processing subscription started above.
        getMvpView().exit();
    }

    @Override
    public void onCalculatorResUpdate(double resValue) {
        this.moneyFromBuyer = resValue;
        updateChange();
    }

    private void updateChange() {
        // For example, 500 given against 430 due shows 70.
        getMvpView().showChange(this.moneyFromBuyer - this.totalPrice);
    }

    private void initCalculator() {
        getMvpView().initCalculator(moneyFromBuyer);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        initValues();
    }

    private void initValues() {
        getCompositeDisposable().add(kassaService.calcTotals(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(totals -> {
                    totalPrice = totals.leftToPay.doubleValue();
                    getMvpView().showTotalPrice(totalPrice);
                    // The buyer's sum defaults to the exact total, so the first change shown is
                    // zero.
                    moneyFromBuyer = totalPrice;
                    initCalculator();
                    updateChange();
                }, e -> {
                    Timber.e(e);
                    EventBus.getDefault().post(new KassaExceptionEvent(e.getMessage()));
                }));

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
