/*
 * Actions the store picker view forwards: cancel, confirm and tapping a store row, with one
 * presenter for each fragment scope.
 */
package ru.evvitra.pos.ui.store;

import ru.evvitra.core.data.bo.Store;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface StoresMvpPresenter<V extends StoresMvpView> extends MvpPresenter<V> {
    void onButtonCancelClick();

    void onButtonOkClick();

    void onStoreClick(Store store);
}
