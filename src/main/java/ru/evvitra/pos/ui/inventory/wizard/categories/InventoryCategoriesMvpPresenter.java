/*
 * Presenter contract for the categories page; adds nothing to MvpPresenter beyond the per-fragment
 * scope annotation.
 */
package ru.evvitra.pos.ui.inventory.wizard.categories;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface InventoryCategoriesMvpPresenter<V extends InventoryCategoriesMvpView> extends MvpPresenter<V> {

}
