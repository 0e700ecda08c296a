/*
 * Presenter contract for the quantity editor. The setters take the sheet's arguments, the
 * calculator reports its results, and button and lifecycle events are forwarded from the fragment.
 */
package ru.evvitra.pos.ui.equipment.edit;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EquipmentEditQuantityMvpPresenter<V extends EquipmentEditQuantityMvpView> extends MvpPresenter<V> {
    void onCalculatorResult(double resValue);

    void onButtonCancelClick();

    void onButtonAcceptClick();

    void setQuantity(double quantity);

    void setAddressId(String addressId);

    void setProductId(String productId);

    void onStart();

    void onStop();
}
