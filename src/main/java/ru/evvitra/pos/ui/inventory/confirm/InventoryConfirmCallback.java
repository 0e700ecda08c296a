/*
 * Lets wizard pages hand their selected products to the wizard host, read back the semis
 * selection, set the toolbar title and advance to the next page.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import java.util.Set;

import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

public interface InventoryConfirmCallback {
    void setSelectedSemisItems(Set<ProductWithQuantity> selectedItems);

    Set<ProductWithQuantity> getSelectedSemisItems();

    void setSelectedRawItems(Set<ProductWithQuantity> selectedItems);

    void setSelectedRecheckItems(Set<ProductWithQuantity> selectedItems);

    void doNextPage();

    void setTitle(String title);
}
