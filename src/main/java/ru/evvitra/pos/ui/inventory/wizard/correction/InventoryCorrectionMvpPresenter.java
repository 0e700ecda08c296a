package ru.evvitra.pos.ui.inventory.wizard.correction;

import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface InventoryCorrectionMvpPresenter<V extends InventoryCorrectionMvpView>
        extends MvpPresenter<V> {

    /**
     * setReceipt only stores the selection. onItemClick also pushes it to the view.
     */
    void setReceipt(Receipt receipt);

    void onItemClick(Receipt item);
}
