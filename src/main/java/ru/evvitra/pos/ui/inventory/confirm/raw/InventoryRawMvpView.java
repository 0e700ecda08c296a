/*
 * Screen operations for the raw page: show loaded rows with a preselected subset, show the error
 * panel, or leave the page.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

import java.util.List;
import java.util.Set;

import ru.evvitra.pos.ui.base.MvpView;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

public interface InventoryRawMvpView extends MvpView {
    void showList(List<ProductWithQuantity> res,
                  Set<ProductWithQuantity> selected);

    void showErrorBadge();

    void exit();
}
