/*
 * Semis page presenter contract, adding nothing to MvpPresenter but the PerFragment annotation.
 */
package ru.evvitra.pos.ui.inventory.confirm.semis;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface InventorySemisMvpPresenter<V extends InventorySemisMvpView> extends MvpPresenter<V> {

}
