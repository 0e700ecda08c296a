/*
 * Contract for the raw-materials page presenter: receive the semis selection before loading, and
 * reload when the user asks to repeat.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

import java.util.Set;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;
import ru.evvitra.pos.ui.inventory.confirm.adapter.ProductWithQuantity;

@PerFragment
public interface InventoryRawMvpPresenter<V extends InventoryRawMvpView> extends MvpPresenter<V> {
    void onButtonRepeatClick();

    void setSemisItems(Set<ProductWithQuantity> semisItems);
}
