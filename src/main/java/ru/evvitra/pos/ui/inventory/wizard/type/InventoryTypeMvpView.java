/*
 * View contract: render the full list with a highlight, or update the highlight alone.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface InventoryTypeMvpView extends MvpView {
    void showItemsList(List<InventoryType> typesList, InventoryType selectedItem);
    void setSelectedItem(InventoryType selectedItem);
    void exit();
}
