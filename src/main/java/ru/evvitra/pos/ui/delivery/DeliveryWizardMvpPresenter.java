/*
 * The presenter contract for the delivery wizard: OK, Cancel and row clicks, plus start and stop,
 * all forwarded from the view. The annotation scopes it to a fragment.
 */
package ru.evvitra.pos.ui.delivery;

import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface DeliveryWizardMvpPresenter<V extends DeliveryWizardMvpView> extends MvpPresenter<V> {

    void onButtonOkClick();

    void onButtonCancelClick();

    void onItemClick(DeliveryType selectedItem);

    void onStart();

    void onStop();
}
