/*
 * Drives the confirmation sheet. When the view is initialized it shows the current document type's
 * name and, once totals are computed, either the amount that was passed in or the check total.
 * Accept branches on the document type: cash-in and cash-out record the comment and then move the
 * amount; correction documents submit the cart's correction parameters; any other type records the
 * comment and then starts processing. Some types then navigate to the shift screen, and the sheet
 * is closed on every path. Accept's subscriptions are not added to the composite disposable, so
 * they keep running after the sheet closes, which is why their errors are only logged or posted on
 * the EventBus.
 */
package ru.evvitra.pos.ui.check.confirm;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.core.data.bo.Totals;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.KassaExceptionEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class DocumentConfirmPresenter<V extends DocumentConfirmMvpView> extends BasePresenter<V>
        implements DocumentConfirmMvpPresenter<V> {

    /**
     * The application context is used only to resolve the document type's display name.
     */
    @Inject
    @ApplicationContext
    Context context;

    @Inject
    KassaService kassaService;

    /**
     * Null while no amount was passed, so the cart total is shown.
     */
    private BigDecimal moneyFromBuyer;

    @Inject
    public DocumentConfirmPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        DocType docType = kassaService.getCurrentDocType();
        getMvpView().showDocType(docType.getName(context));

        // Totals arrive on the main thread because they update a view; an error is only logged,
        // and the total then stays empty.
        getCompositeDisposable().add(
                kassaService.calcTotals()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(totals -> {
                            // With an amount of 500 and a check total of 480, the sheet shows 500;
                            // with no amount, it shows 480.
                            getMvpView().showTotalPrice(moneyFromBuyer == null ? totals.checkTotalPrice : moneyFromBuyer);
                        }, Timber::e)
        );
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonAcceptClick(String comment) {
        DocType docType = kassaService.getCurrentDocType();

        if (docType==DocType.CASH_IN || docType==DocType.CASH_OUT) {
            // Null here means no amount was passed.
            BigDecimal money = moneyFromBuyer == null ? BigDecimal.ZERO: moneyFromBuyer;

            // andThen starts the cash operation only after the comment completes, so a failure
            // while setting the comment skips the cash movement.
            Completable action = kassaService.setWorkmanComment(comment)
                    .andThen(
                            docType==DocType.CASH_IN ? kassaService.cashIn(money) : kassaService.cashOut(money)
                    );

            action.observeOn(AndroidSchedulers.mainThread())
                .subscribe(()->{}, e-> {
                    // exit runs synchronously below, so by the time an error arrives the view is
                    // usually detached and the error is only logged.
                    if (isViewAttached()) {
                        catchException(e);
                    } else {
                        Timber.e(e);
                    }
                });

        } else if (docType.isCorrection()) {
            Cart cart = kassaService.getCurrentCart();
            // Without correction parameters nothing is submitted; the user sees a generic error
            // and the sheet closes.
            if (cart.correctionParams==null) {
                getMvpView().showMessage(R.string.some_error);
                getMvpView().exit();
                return;
            }

            kassaService.correction(cart.correctionParams)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(()->{}, e-> catchException(e));
        } else {
            // startProcessing emits Totals, which are ignored here; only errors are acted on.
            Observable<Totals> action = kassaService.setWorkmanComment(comment)
                    .andThen(kassaService.startProcessing(docType));

            action
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totals -> {
                    }, e-> {
                        // The sheet is closed by then, so the error goes to the check screen.
                        Timber.e(e);
                        EventBus.getDefault().post(new KassaExceptionEvent(e.getMessage()));
                    });

        }

        // Correction, inventory (full or partial), shipment, expiry, grading and reject documents
        // end on the shift screen once they have been sent.
        if (docType.isCorrection() || docType==DocType.PART_INVENTORY_GOODS || docType==DocType.INVENTORY_GOODS || docType==DocType.SHIPMENT
                || docType== DocType.EXPIRES || docType== DocType.GRADING || docType== DocType.REJECT) {
            if (isViewAttached()) getMvpView().showMessage(R.string.document_saved_message);

            getMvpView().navigateTo(Screen.SHIFT, true, new Bundle());
        }

        // This runs right after the subscriptions start, before the asynchronous operations
        // finish.
        getMvpView().exit();
    }

    @Override
    public void setMoneyFromBuyer(BigDecimal sum) {
        // Null is kept, so a missing amount falls back to the cart total.
        this.moneyFromBuyer = sum;
    }
}
