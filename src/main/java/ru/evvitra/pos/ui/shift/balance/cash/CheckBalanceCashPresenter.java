package ru.evvitra.pos.ui.shift.balance.cash;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class CheckBalanceCashPresenter<V extends CheckBalanceCashMvpView> extends BasePresenter<V>
        implements CheckBalanceCashMvpPresenter<V> {

    @Inject
    KassaService kassaService;

    @Inject
    PaymentSystemFactory paymentSystemFactory;

    /**
     * Holds the last calculator result. It starts at 0, so a fresh presenter opens the calculator
     * at zero.
     */
    private double money = 0;
    @Inject
    public CheckBalanceCashPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void setDocumentType(DocType docType) {

    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onCalculatorResUpdate(double resValue) {
        money = resValue;
    }

    /**
     * Without terminal integration, the amount goes to the card balance screen under "CASH_SUM".
     * Otherwise the balance is checked with a zero card sum, and the shift is closed only after
     * that check completes. The sheet then exits; on error it stays open and the error is shown.
     */
    @Override
    public void onButtonAcceptClick() {
        if (!paymentSystemFactory.isHasTerminalIntegration()) {
            getMvpView().exit();
            Bundle extras = new Bundle();
            extras.putDouble("CASH_SUM", money);
            getMvpView().navigateTo(Screen.CHECK_BALANCE_CARD, false, extras);
        } else {
            // valueOf goes through Double.toString, so 12.1 stays 12.1 rather than becoming
            // 12.0999999999999996447286321199499070644378662109375.
            BigDecimal cash = BigDecimal.valueOf(money);
            getCompositeDisposable().add(kassaService.checkBalance(cash, BigDecimal.ZERO)
                    .andThen(kassaService.closeShift(false))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getMvpView().exit(), e -> {
                        Timber.e(e);
                        getMvpView().showMessage(e.getMessage());
                    }));
        }
    }

    private void initCalculator(){
        getMvpView().initCalculator(money);
    }


    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        initCalculator();
    }
}
