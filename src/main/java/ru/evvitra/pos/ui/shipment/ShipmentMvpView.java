/*
 * Defines the callbacks the shipment presenter uses to update the screen: closing it, filling the
 * provider list, dialogs, resetting the search text, enabling OK and showing the selected
 * provider.
 */
package ru.evvitra.pos.ui.shipment;

import java.util.List;

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.pos.ui.base.MvpView;

/**
 * View interface fragment of Shipment
 */
public interface ShipmentMvpView extends MvpView {
    void exit();
    void setProviders(List<Provider> localData);
    void showCreateProviderDialog(Provider provider);
    void setPartnerInn(String inn);
    void showNetworkErrorDialog();
    void setAcceptButtonEnabled(boolean isEnabled);
    void showProvider(Provider provider);
}
