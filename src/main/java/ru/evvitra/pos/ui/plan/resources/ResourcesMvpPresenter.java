/*
 * Presenter contract for the resources sheet: the fragment calls setData before attaching,
 * forwards its start and stop, and reports toolbar item ids.
 */
package ru.evvitra.pos.ui.plan.resources;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.service.plans.TtkPosition;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ResourcesMvpPresenter<V extends ResourcesMvpView> extends MvpPresenter<V> {

    void onMenuItemClick(int id);

    void onStop();

    void onStart();

    void setData(TtkPosition ttkPosition);
}
