/*
 * Holds the cash sheet's state: the document type, which defaults to CASH_IN, and the last
 * calculator result, which starts at 0. Attaching sends the type to kassaService. Accept turns the
 * amount into a BigDecimal, opens the confirmation screen with it and closes the sheet.
 */
package ru.evvitra.pos.ui.shift.cash;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.ui.base.BasePresenter;

public class CashInOutPresenter<V extends CashInOutMvpView> extends BasePresenter<V>
        implements CashInOutMvpPresenter<V> {

    @Inject
    KassaService kassaService;
    @Inject
    CheckProcessor checkProcessor;

    /**
     * Overwritten by every calculator result; read when the calculator is seeded and on Accept.
     */
    private double moneyFromBuyer = 0;
    private DocType docType = DocType.CASH_IN;

    @Inject
    public CashInOutPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // Nothing here waits for the result, and an error is ignored.
        kassaService.setDocType(docType).subscribe(() -> { }, throwable -> { });
    }

    @Override
    public void onButtonCancelClick() {
        this.getMvpView().exit();
    }

    @Override
    public void onCalculatorResUpdate(double res) {
        moneyFromBuyer = res;
    }

    @Override
    public void onButtonAcceptClick() {
        // valueOf goes through Double.toString, so 0.1 becomes exactly 0.1, not the long binary
        // expansion that new BigDecimal(0.1) would give.
        BigDecimal bigD = BigDecimal.valueOf(moneyFromBuyer);
        Bundle bundle = new Bundle();
        // The key is a string literal, so the screen that reads it must use the same text.
        bundle.putSerializable("MONEY_FROM_BUYER_EXTRA", bigD);
        getMvpView().navigateTo(Screen.DOCUMENT_CONFIRM, false, bundle);
        this.getMvpView().exit();
    }

    @Override
    public void setDocumentType(DocType docType) {
        // Null keeps the current type, e.g. CASH_IN when the fragment received no arguments.
        if (docType == null) return;
        this.docType = docType;
    }

    @Override
    public DocType getDocType() {
        return docType;
    }

    private void initCalculator() {
        getMvpView().initCalculator(moneyFromBuyer);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        initCalculator();
    }
}
