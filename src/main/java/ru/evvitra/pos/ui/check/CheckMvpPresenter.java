package ru.evvitra.pos.ui.check;

import ru.evvitra.core.data.bo.PaymentType;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * Scoped per fragment, so each fragment component holds one presenter.
 */
@PerFragment
public interface CheckMvpPresenter<V extends CheckMvpView> extends MvpPresenter<V> {

    /**
     * Must be called before onAttach; the is* flags depend on the doc type.
     */
    void setDocType(DocType docType);

    /**
     * Controls discounts, the pay group and the comment button.
     */
    boolean isSaleOrReturn();

    boolean isShowLoyalty();

    boolean isShowStopList();

    boolean isShowClearCart();

    boolean isShowDeliveryTypes();

    boolean hasComment();

    void onMenuItemClick(int id);

    void onCheckMenuItemClick(int id);

    void onButtonClientResetClick();

    void onItemClick(ReceiptPosition position);

    void onPayCardButtonClick();

    void onPayCashButtonClick();

    void onAcceptButtonClick();

    void onAddDiscountClick();

    void onAddClientButtonClick();

    void onClientBoundClick();

    void onReturnConfirmDialogOkClick(PaymentType paymentType);

    /** Notify if the activity or some fragment is starting. */
    void onStart();

    /** Notify when the activity or some fragment has stopped. */
    void onStop();

    /** Notify that the add receipt comment button was clicked. */
    void onAddReceiptCommentClick();

    /** Notify if empty stub is displayed. */
    void onShowEmptyStub();

}
