/*
 * Defines the actions ShipmentFragment forwards to its presenter: OK and Cancel, the debounced
 * search-text stream, the answer to the create-provider dialog, and the pick of a provider from
 * the list.
 */
package ru.evvitra.pos.ui.shipment;

import io.reactivex.Observable;

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * Presenter for ShipmentFragment
 */
@PerFragment
public interface ShipmentMvpPresenter<V extends ShipmentMvpView> extends MvpPresenter<V> {
    void onButtonOkClick();

    void onButtonCancelClick();

    void setProvidersTextChangesObservable(Observable<CharSequence> textChangesObservable);

    void onCreateProviderDialogOkClick(Provider provider);

    void onCreateProviderDialogCancelClick(Provider provider);

    void onProviderClick(Provider data);
}
