/*
 * The presenter contract for the marking sheet, scoped per fragment. The fragment calls the
 * setters before attaching, then forwards clicks, menu item ids and start/stop events.
 */
package ru.evvitra.pos.ui.marking.base;

import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface BaseMarkingMvpPresenter<V extends BaseMarkingMvpView> extends MvpPresenter<V> {

    void setMarkCode(String code);

    void setAddToCartParams(AddToCartParams addToCartParams);

    void setTap(Tap tap);

    void setTapMode(boolean tapMode);

    void setNomenclativeId(String nomenclativeId);

    void onButtonCancelClick();

    void onButtonAcceptClick();

    void onMenuItemClick(int itemId);

    void onStart();

    void onStop();
}
