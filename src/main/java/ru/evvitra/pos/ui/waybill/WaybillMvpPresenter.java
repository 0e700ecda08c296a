package ru.evvitra.pos.ui.waybill;

import android.widget.EditText;

import com.jakewharton.rxbinding3.InitialValueObservable;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface WaybillMvpPresenter<V extends WaybillMvpView> extends MvpPresenter<V> {

    void onStart();

    void onStop();

    void onWaybillDateClick();

    /**
     * month is zero-based, as DatePickerDialog reports it.
     */
    void onWaybillDateUpdate(int year, int month, int day);

    void onWaybillNumberTextChanged(String changedText);

    void initSearchObservable(EditText editText);

    void onProductItemClick(NomenclativeItem item);

    void onPositionChange(ReceiptPosition position);

    void onButtonAcceptClick(String inn, boolean hasDiff, boolean docIsPaid);

    void onPositionDelete(ReceiptPosition position);

    /**
     * The text of the provider field is the provider's INN.
     */
    void setProvidersTextChangesObservable(InitialValueObservable<CharSequence> observable);

    void onCreateProviderDialogOkClick(Provider provider);

    void onCreateProviderDialogCancelClick(Provider provider);

    void onMenuItemClick(int id);
}
