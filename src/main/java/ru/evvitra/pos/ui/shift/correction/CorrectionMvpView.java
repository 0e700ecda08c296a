/*
 * The callbacks a correction presenter uses to drive its view: filling the four dropdowns, showing
 * a date or date picker, toggling the FFD 1.2 form, and closing.
 */
package ru.evvitra.pos.ui.shift.correction;

import java.util.Calendar;
import java.util.List;

import ru.evvitra.core.data.bo.CorrectionSelfType;
import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.TaxMode;
import ru.evvitra.pos.ui.base.MvpView;

public interface CorrectionMvpView extends MvpView {

    void exit();

    void showDatePicker(Calendar calendar);

    void showDate(Calendar calendar);

    void setCorrectionSelfTypes(List<CorrectionSelfType> list);

    /**
     * Unlike payment and document types, tax modes are passed as bare enums, and the view wraps
     * them itself.
     */
    void setTaxModes(List<TaxMode> list);

    void setPaymentTypes(List<PaymentType.Wrapper> list);

    void setDocTypes(List<DocType.Wrapper> list);

    void showFfd12Form(boolean isFfd12);
}
