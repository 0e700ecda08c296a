/*
 * Presenter contract for the counter screen: start and stop calls plus handling of a tapped item.
 */
package ru.evvitra.pos.ui.promo.counter;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface SalesCounterMvpPresenter<V extends SalesCounterMvpView> extends MvpPresenter<V> {
    void onStart();

    void onStop();

    void onItemClick(SalesCounterItem item);
}
