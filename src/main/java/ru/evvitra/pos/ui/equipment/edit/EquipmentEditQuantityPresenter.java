/*
 * Holds the quantity, address id and product id for one edit. The fragment seeds all three, and
 * each calculator result overwrites the quantity. Accept posts them as an
 * OnEquipmentQuantityUpdateEvent on the default EventBus and then closes the view. Cancel closes
 * without posting.
 */
package ru.evvitra.pos.ui.equipment.edit;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.pos.ui.base.BasePresenter;

public class EquipmentEditQuantityPresenter<V extends EquipmentEditQuantityMvpView> extends BasePresenter<V> implements EquipmentEditQuantityMvpPresenter<V> {
    private double quantity;
    private String addressId;
    private String productId;

    @Inject
    public EquipmentEditQuantityPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onCalculatorResult(double resValue) {
        // The latest result replaces the seeded value. So accept sends the last calculator value,
        // or the argument quantity if no result arrived.
        quantity = resValue;
    }

    @Override
    public void onButtonCancelClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonAcceptClick() {
        // The event is posted before exit, while the view is still attached.
        EventBus.getDefault().post(new OnEquipmentQuantityUpdateEvent(addressId, productId, quantity));
        getMvpView().exit();
    }

    @Override
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // This uses the quantity set from the arguments, so setQuantity has to run before this
        // call.
        getMvpView().initCalculator(quantity);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
