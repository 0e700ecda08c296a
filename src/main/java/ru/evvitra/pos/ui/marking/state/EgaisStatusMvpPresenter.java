/*
 * Presenter contract for the EGAIS status screen: start and stop hooks plus the cancel action, on
 * top of MvpPresenter.
 */
package ru.evvitra.pos.ui.marking.state;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EgaisStatusMvpPresenter<V extends EgaisStatusMvpView> extends MvpPresenter<V> {

    void onStart();

    void onStop();

    void onButtonCancelClick();
}
