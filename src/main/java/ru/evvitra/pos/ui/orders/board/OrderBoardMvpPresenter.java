/*
 * Presenter contract that adds start and stop hooks tied to the fragment's lifecycle.
 */
package ru.evvitra.pos.ui.orders.board;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface OrderBoardMvpPresenter<V extends OrderBoardMvpView> extends MvpPresenter<V> {


    void onStart();

    void onStop();
}
