/*
 * Keeps the split of the amount still to pay between a cash share and a cashless share, and turns
 * it into payment parameters. On view initialization it selects the cash field and loads the
 * totals asynchronously, then puts the whole remainder on cash. Each calculator result updates the
 * selected share and derives the other from the total, and the change is recomputed after every
 * update. Accept builds one cash entry and one cashless entry, then either opens terminal
 * selection or starts payment directly, and closes the sheet.
 */
package ru.evvitra.pos.ui.check.mixed;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.PayParams;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.check.CheckUtils;

public class PayMixedPresenter<V extends PayMixedMvpView> extends BasePresenter<V>
        implements PayMixedMvpPresenter<V> {

    @Inject
    KassaService kassaService;
    @Inject
    CheckProcessor checkProcessor;
    @Inject
    MyNavigator appNavigator;
    @Inject
    PaymentSystemFactory paymentSystemFactory;

    /**
     * Amounts in currency units as doubles; all three stay zero until calcTotals succeeds.
     */
    private double moneyFromBuyer = 0;
    private double cashlessFromBuyer = 0;
    private double totalPrice = 0;

    /**
     * The share the calculator edits; stays CASH until onPayFieldClick changes it.
     */
    private PaymentType paymentType = PaymentType.CASH;

    @Inject
    public PayMixedPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onCalculatorResUpdate(double resValue) {
        // Cash may exceed the total, which gives change: with a total of 100, cash 30 gives
        // cashless 70, while cash 120 gives cashless 0 and change 20.
        if (paymentType == PaymentType.CASH) {
            moneyFromBuyer = resValue;
            if (resValue > totalPrice) {
                cashlessFromBuyer = 0;
            } else {
                cashlessFromBuyer = totalPrice - resValue;
            }
            getMvpView().showCashless(cashlessFromBuyer);
        } else {
            // A cashless share above the total is refused by putting the previous cashless value
            // back into the calculator, and neither share changes; otherwise a total of 100 with
            // cashless 40 gives cash 60.
            if (resValue > totalPrice) {
                getMvpView().setCalculatorValue(cashlessFromBuyer);
            } else {
                cashlessFromBuyer = resValue;
                moneyFromBuyer = totalPrice - resValue;
                getMvpView().showCash(moneyFromBuyer);
            }
        }
        updateChange();
    }

    private void updateChange() {
        // Change is the cash received minus the part not covered by cashless: total 100, cashless
        // 70 and cash 30 give 0; cash 120 with cashless 0 gives 20.
        double change = moneyFromBuyer - (totalPrice - cashlessFromBuyer);
        getMvpView().showChange(change);
    }

    @Override
    public void onButtonAcceptClick() {
        ArrayList<PayParams> payParams = new ArrayList<>();
        // Amounts are rounded to two places half up, so 12.345 becomes 12.35; the cash entry gets
        // total minus cashless as its first amount and the typed cash as its second, while the
        // cashless entry gets the cashless share for both.
        payParams.add(new PayParams(PaymentType.CASH, BigDecimal.valueOf(totalPrice - cashlessFromBuyer).setScale(2, RoundingMode.HALF_UP), BigDecimal.valueOf(moneyFromBuyer).setScale(2, RoundingMode.HALF_UP)));
        payParams.add(new PayParams(PaymentType.ELECTRON, BigDecimal.valueOf(cashlessFromBuyer).setScale(2, RoundingMode.HALF_UP), BigDecimal.valueOf(cashlessFromBuyer).setScale(2, RoundingMode.HALF_UP)));

        List<PaymentSystem> integrationPaySystems = paymentSystemFactory.getOnlyIntegrations();
        // With no cashless share, the selection screen is skipped even when several integrations
        // exist.
        if (integrationPaySystems.size() > 1 && cashlessFromBuyer > 0){
            // если больше одной подключено, то выбор терминала
            Bundle bundle = new Bundle();
            bundle.putSerializable("PAY_PARAMS_LIST", new ArrayList<>(payParams));
            getMvpView().navigateTo(Screen.TERMINAL_SELECT, false, bundle);
            getMvpView().exit();
        } else {
            PaymentSystem paymentSystem = null;
            // With one or more integrations the first is used; with none, the factory's external
            // terminal system.
            if (integrationPaySystems.size() > 0){
                paymentSystem = integrationPaySystems.get(0);
            } else {
                paymentSystem = paymentSystemFactory.getInstance(PaymentSystemType.EXTERNAL_TERMINAL);
            }
            CheckUtils.runElectronPayment(kassaService, null, paymentSystem, payParams, appNavigator);
            getMvpView().exit();
        }
    }

    @Override
    public void onPayFieldClick(PaymentType paymentType) {
        this.paymentType = paymentType;
        getMvpView().changeCurrentPayField(paymentType);
        initCalculator();
    }

    private void initCalculator() {
        getMvpView().showCash(moneyFromBuyer);
        getMvpView().showCashless(cashlessFromBuyer);
        // The calculator restarts from the selected share's current value, so switching fields
        // does not carry the other share's number over.
        getMvpView().initCalculator(paymentType == PaymentType.CASH ? moneyFromBuyer : cashlessFromBuyer);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Cash is selected first so the fragment has a field to write into; every value shows zero
        // until the totals arrive.
        onPayFieldClick(PaymentType.CASH);
        initValues();
    }

    private void initValues() {
        getCompositeDisposable().add(kassaService.calcTotals(true, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(totals -> {
                    // The whole remainder is placed on cash with no cashless share, so the change
                    // starts at zero.
                    totalPrice = totals.leftToPay.doubleValue();
                    getMvpView().showTotalPrice(totalPrice);
                    moneyFromBuyer = totalPrice;
                    cashlessFromBuyer = 0;
                    initCalculator();
                    updateChange();
                }, throwable -> {
                    // Without totals the split would stay at zero, so the sheet closes.
                    catchException(throwable);
                    getMvpView().showMessage(throwable.getMessage());
                    getMvpView().exit();
                }));
    }


    /**
     * Empty: the fragment forwards onStart and onStop here, but the presenter does nothing on
     * either.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
