/*
 * Calls that drive the store picker: close it, show the stores, mark a store (or none when null)
 * and show the total.
 */
package ru.evvitra.pos.ui.store;

import java.math.BigDecimal;
import java.util.List;

import ru.evvitra.core.data.bo.Store;
import ru.evvitra.pos.ui.base.MvpView;

public interface StoresMvpView extends MvpView {
    void exit();

    void showStoresList(List<Store> stores);

    void setSelectedItem(Store selectedItem);

    void showTotalPrice(BigDecimal checkTotalPrice);
}
