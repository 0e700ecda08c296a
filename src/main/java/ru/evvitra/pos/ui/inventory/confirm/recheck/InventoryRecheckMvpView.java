/*
 * Calls the recheck presenter can make on its view: show products or an error, pass the selection
 * to the wizard, advance the wizard, or exit.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import java.util.List;
import java.util.Set;

import ru.evvitra.pos.ui.base.MvpView;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

public interface InventoryRecheckMvpView extends MvpView {

    void showList(List<ProductWithQuantity> res);

    void showErrorBadge();

    void exit();

    void sendList(Set<ProductWithQuantity> selectedRecheckItems);

    void doNextPage();
}
