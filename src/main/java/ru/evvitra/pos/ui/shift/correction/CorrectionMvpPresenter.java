/*
 * The actions the correction sheet sends to its presenter: choices from each dropdown, the FFD 1.2
 * toggle, date picking, and accept or cancel. @PerFragment scopes one presenter to each fragment
 * component.
 */
package ru.evvitra.pos.ui.shift.correction;

import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CorrectionMvpPresenter<V extends CorrectionMvpView> extends MvpPresenter<V> {
    void setTaxMode(TaxMode taxMode);

    void setPaymentType(PaymentType paymentType);

    void setDocumentType(DocType docType);

    void setCorrectionSelfType(CorrectionSelfType correctionSelfType);

    /**
     * Paired with isUseFfd12, which the view reads once at setup to restore the checkbox.
     */
    void setUseFfd12(boolean isFfd12);

    void onDateViewClick();
    void onDateUpdate(int year, int month, int dayOfMonth);

    /**
     * Both arguments are unparsed field text and may be empty.
     */
    void onButtonAcceptClick(String price, String docNumber);

    void onButtonCancelClick();

    boolean isUseFfd12();
}
