/*
 * The calls a presenter makes to show the delivery types with the current selection, to change
 * that selection, and to close the wizard.
 */
package ru.evvitra.pos.ui.delivery;

import java.util.List;

import ru.evvitra.core.data.bo.DeliveryType;
import ru.evvitra.pos.ui.base.MvpView;

public interface DeliveryWizardMvpView extends MvpView {

    void showItemsList(List<DeliveryType> items, DeliveryType selectedItem);

    void setSelectedItem(DeliveryType selectedItem);

    void exit();
}
