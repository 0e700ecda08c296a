/*
 * Presenter contract for the client check view, adding onStart and onStop to the base presenter
 * lifecycle.
 */
package ru.evvitra.pos.ui.tv.board.client;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ClientCheckMvpPresenter<V extends ClientCheckMvpView> extends MvpPresenter<V> {
    void onStart();

    void onStop();
}
