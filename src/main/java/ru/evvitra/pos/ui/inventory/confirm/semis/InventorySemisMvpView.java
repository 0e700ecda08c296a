/*
 * View contract the semis presenter drives: showList receives the loaded items with quantities;
 * exit is also declared.
 */
package ru.evvitra.pos.ui.inventory.confirm.semis;

import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

public interface InventorySemisMvpView extends MvpView {
    void showList(List<ProductWithQuantity> res);
    void exit();
}
