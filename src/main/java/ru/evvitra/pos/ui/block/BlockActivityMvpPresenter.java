/*
 * Block-screen presenter contract, adding a resume callback.
 */
package ru.evvitra.pos.ui.block;

import ru.evvitra.pos.ui.base.MvpPresenter;

public interface BlockActivityMvpPresenter<V extends BlockActivityMvpView> extends MvpPresenter<V> {
    void onResume();
}
