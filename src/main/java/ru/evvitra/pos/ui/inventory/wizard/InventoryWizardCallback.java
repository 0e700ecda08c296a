/*
 * Shared wizard state that pages read and write through the presenter: inventory type, selected
 * category ids, correction receipt, and a title setter.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import java.util.Set;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.ui.inventory.wizard.type.InventoryType;

public interface InventoryWizardCallback {

    void setCorrectionReceipt(Receipt receipt);
    void setTitle(String title);
    void setSelectedCategoriesIds(Set<String> ids);
    Set<String> getSelectedCategories();
    InventoryType getInventoryType();
    void setInventoryType(InventoryType inventoryType);
}
