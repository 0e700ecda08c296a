/*
 * Presenter for the card balance sheet. It holds the cash sum handed over by the fragment and the
 * card amount reported by the calculator. On accept it sends both to the kassa service to check
 * the balance and then close the shift. Cancel only exits.
 */
package ru.evvitra.pos.ui.shift.balance.card;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;

import javax.inject.Inject;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class CheckBalanceCardPresenter<V extends CheckBalanceCardMvpView> extends BasePresenter<V>
        implements CheckBalanceCardMvpPresenter<V> {

    /**
     * Changes only through onCalculatorResUpdate; accepting before any update sends 0.0, and the
     * calculator also starts from this value.
     */
    private double cardMoney = 0.0;
    private double cashSum = 0.0;

    @Inject
    KassaService kassaService;

    @Inject
    public CheckBalanceCardPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onCalculatorResUpdate(double resValue) {
        cardMoney = resValue;
    }

    @Override
    public void onButtonAcceptClick() {
        // BigDecimal.valueOf goes through Double.toString, so 12.3 becomes 12.3 rather than the
        // long binary expansion that new BigDecimal(12.3) would give.
        BigDecimal card = BigDecimal.valueOf(cardMoney);

        // closeShift runs only after checkBalance completes. If checkBalance fails, the shift is
        // not closed. The sheet exits only after both complete; on error it stays open and the
        // error is shown.
        getCompositeDisposable().add(kassaService.checkBalance(BigDecimal.valueOf(cashSum), card)
                .andThen(kassaService.closeShift(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> getMvpView().exit(),
                        (e) -> {
                            Timber.e(e);
                            getMvpView().showMessage(e.getMessage());
                        }
                ));
    }

    @Override
    public void setCashSum(double cashSum) {
        // Must be called before accept; otherwise the check sends a cash sum of 0.0.
        this.cashSum = cashSum;
    }

    private void initCalculator() {
        getMvpView().initCalculator(cardMoney);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        initCalculator();
    }
}
