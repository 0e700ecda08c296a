/*
 * Declares the events the check-balance cash screen sends to its presenter: the document type, the
 * cancel and accept clicks, and each calculator result.
 */
package ru.evvitra.pos.ui.shift.balance.cash;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CheckBalanceCashMvpPresenter<V extends CheckBalanceCashMvpView> extends MvpPresenter<V> {


    void setDocumentType(DocType docType);

    void onButtonCancelClick();

    void onButtonAcceptClick();

    void onCalculatorResUpdate(double resValue);

}
