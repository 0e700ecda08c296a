/*
 * Presenter contract for the cash-in/out sheet: it takes button and calculator events, and holds
 * the document type that the view sets and reads back.
 */
package ru.evvitra.pos.ui.shift.cash;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CashInOutMvpPresenter<V extends CashInOutMvpView> extends MvpPresenter<V> {
    void onButtonCancelClick();

    void onButtonAcceptClick();

    void onCalculatorResUpdate(double resValue);

    void setDocumentType(DocType docType);

    DocType getDocType();
}
