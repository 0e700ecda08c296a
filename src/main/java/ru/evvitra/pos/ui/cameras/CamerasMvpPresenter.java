/*
 * Presenter contract for the cameras screen: menu item clicks by id, and cancel.
 */
package ru.evvitra.pos.ui.cameras;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface CamerasMvpPresenter<V extends CamerasMvpView>
        extends MvpPresenter<V> {

    void onMenuItemClick(int itemId);

    void onButtonCancelClick();

}
