/*
 * Presenter contract: onItemClick changes and displays the selection; setInventoryType only stores
 * it.
 */
package ru.evvitra.pos.ui.inventory.wizard.type;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface InventoryTypeMvpPresenter<V extends InventoryTypeMvpView> extends MvpPresenter<V> {
    void onItemClick(InventoryType item);
    void setInventoryType(InventoryType selectedItem);
}
