/*
 * Declares the calls the marking view makes into its presenter: clicks, the product id, and screen
 * start and stop, under the per-fragment scope annotation.
 */
package ru.evvitra.pos.ui.marking.alco;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EgaisMarkingMvpPresenter<V extends EgaisMarkingMvpView> extends MvpPresenter<V> {
    void onMenuItemClick(int menuItemId);

    void onButtonAcceptClick();

    void onButtonCancelClick();

    void setNomenclativeId(String nomenclativeId);

    void onStart();

    void onStop();
}
