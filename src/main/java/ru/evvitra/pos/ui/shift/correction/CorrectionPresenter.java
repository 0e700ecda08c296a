/*
 * Drives the correction-receipt form. The view pushes the user's choices into the presenter's
 * fields through the setters, and onButtonAcceptClick checks them and builds a CorrectionParams.
 * With isUseFfd12 false, the params go straight to kassaService.correction and the screen exits
 * when that completes. With it true, they are attached to a freshly cleared current cart and the
 * user is sent to the main screen. onViewInitialized fills the four choice lists and shows the
 * date and form mode, and the date Calendar is shared by the picker, the date display and the
 * params.
 */
package ru.evvitra.pos.ui.shift.correction;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.cart.CorrectionParams;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.Screen;
import ru.evvitra.pos.ui.base.BasePresenter;

public class CorrectionPresenter<V extends CorrectionMvpView> extends BasePresenter<V>
        implements CorrectionMvpPresenter<V> {

    /**
     * Field-injected after the constructor has run, so it is not yet set inside the constructor;
     * it is used to build the doc-type and payment-type wrapper lists.
     */
    @Inject
    @ApplicationContext
    Context context;

    /**
     * Field-injected like context; onButtonAcceptClick uses it both for the direct correction and
     * for the cart hand-off.
     */
    @Inject
    KassaService kassaService;

    /**
     * Starts at the moment of creation and is mutated in place by onDateUpdate; only year, month
     * and day change, so the time of day from creation stays in the params.
     */
    private final Calendar date = Calendar.getInstance();
    /**
     * correctionSelfType, paymentType and docType start null and block acceptance until set;
     * taxMode starts at DEFAULT, so it is never checked.
     */
    private CorrectionSelfType correctionSelfType = null;
    private TaxMode taxMode = TaxMode.DEFAULT;
    private PaymentType paymentType = null;
    private DocType docType = null;
    /**
     * Defaults to true, which selects the cart hand-off branch in onButtonAcceptClick.
     */
    private boolean isUseFfd12 = true;

    @Inject
    public CorrectionPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }


    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonAcceptClick(String sumText, String docNumberText) {

        // The sum is parsed before any check, with -1.0 passed as the default; the positive-sum
        // check applies only when isUseFfd12 is false, so in the other mode a zero or negative
        // total passes through unchanged.
        BigDecimal total = BigDecimal.valueOf(NumbersUtils.safeStringToDouble(sumText, -1.0));

        // Checks run in a fixed order and stop at the first failure with a single message; with
        // neither doc type nor payment type chosen, only the doc-type message appears.
        if (docType == null) {
            getMvpView().showMessage("Не выбран тип документа");
            return;
        }
        if (correctionSelfType == null) {
            getMvpView().showMessage("Не выбран тип предписания");
            return;
        }
        if (TextUtils.isEmpty(docNumberText)) {
            getMvpView().showMessage("Не указан номер документа");
            return;
        }

        // compareTo ignores BigDecimal scale, so 0.0 and 0.00 both count as zero here.
        if (!isUseFfd12 && total.compareTo(BigDecimal.ZERO) <= 0 ) {
            getMvpView().showMessage("Сумма должна быть больше 0");
            return;
        }
        if (paymentType == null) {
            getMvpView().showMessage("Не выбран тип оплаты");
            return;
        }

        CorrectionParams correctionParams = new CorrectionParams();
        correctionParams.correctionSelfType = correctionSelfType;
        correctionParams.taxMode = taxMode;
        correctionParams.paymentType = paymentType;
        correctionParams.docType = docType;
        correctionParams.docNumber = docNumberText;
        correctionParams.total = total;
        // getTime takes a Date snapshot, so later picker changes do not alter params already
        // built.
        correctionParams.date = date.getTime();
        correctionParams.isUseFfd12 = isUseFfd12;

        // The subscription is added to the CompositeDisposable from BasePresenter; on error
        // catchException handles it and exit is not called, so the screen stays open.
        if (!isUseFfd12) {
            getCompositeDisposable()
                    .add(kassaService.correction(correctionParams)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> getMvpView().exit(),
                                    this::catchException
                            ));
        }

        else {
            // blockingGet waits on the calling thread, so the doc type is set and the cart is
            // cleared before the params are attached; attaching them after the clear places them
            // on the cart that getCurrentCart returns afterwards.
            kassaService.setDocType(docType).blockingGet();
            kassaService.clearCurrentCart().blockingGet();
            kassaService.getCurrentCart().correctionParams = correctionParams;
            getMvpView().exit();


            // Чек коррекции дальше оформляется на главном экране
            Bundle data = new Bundle();
            // The doc type also travels to the main screen in the bundle under DOC_TYPE_EXTRA,
            // besides being set on kassaService.
            data.putSerializable("DOC_TYPE_EXTRA", docType);
            getMvpView().navigateTo(Screen.MAIN, true, data);

        }
    }

    @Override
    public void setDocumentType(DocType docType) {
        this.docType = docType;
    }

    @Override
    public void onDateViewClick() {
        getMvpView().showDatePicker(date);
    }

    @Override
    public void onDateUpdate(int year, int month, int day) {
        // month goes straight into Calendar.MONTH, which counts from 0, so the picker must pass
        // January as 0.
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        getMvpView().showDate(date);
    }

    @Override
    public void setCorrectionSelfType(CorrectionSelfType correctionSelfType) {
        this.correctionSelfType = correctionSelfType;
    }

    @Override
    public void setTaxMode(TaxMode taxMode) {
        this.taxMode = taxMode;
    }

    @Override
    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }


    @Override
    public boolean isUseFfd12() {
        return isUseFfd12;
    }

    @Override
    public void setUseFfd12(boolean isUseFfd12) {
        // Switching the mode re-renders the form at once, so the view matches the branch
        // onButtonAcceptClick will take.
        this.isUseFfd12 = isUseFfd12;
        updateForm();
    }

    private void updateForm() {
        getMvpView().showFfd12Form(isUseFfd12);
    }


    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // Only these four correction doc types are offered, wrapped with the application context
        // for display.
        List<DocType> docTypes = Arrays.asList(DocType.SELL_CORRECTION,
                                                        DocType.BUY_CORRECTION,
                                                        DocType.SELL_RETURN_CORRECTION,
                                                        DocType.BUY_RETURN_CORRECTION
        );
        getMvpView().setDocTypes(DocType.Wrapper.fromList(context.getApplicationContext(), docTypes));

        List<CorrectionSelfType> correctionSelfTypes = Arrays.asList(CorrectionSelfType.SELF,
                                                        CorrectionSelfType.INSTRUCTION);
        getMvpView().setCorrectionSelfTypes(correctionSelfTypes);

        List<TaxMode> taxModes = Arrays.asList(TaxMode.DEFAULT,
                                                        TaxMode.COMMON,
                                                        TaxMode.SIMPLIFIED_INCOME,
                                                        TaxMode.SIMPLIFIED_INCOME_OUTCOME,
                                                        TaxMode.SINGLE_IMPUTED_INCOME,
                                                        TaxMode.SINGLE_AGRICULTURE,
                                                        TaxMode.PATENT);
        getMvpView().setTaxModes(taxModes);

        List<PaymentType> paymentTypes = Arrays.asList(PaymentType.CASH, PaymentType.ELECTRON);
        getMvpView().setPaymentTypes(PaymentType.Wrapper.fromList(context.getApplicationContext(), paymentTypes));

        getMvpView().showDate(date);
        updateForm();
    }

}
