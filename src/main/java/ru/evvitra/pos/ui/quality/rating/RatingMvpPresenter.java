/*
 * Presenter contract for the rating screen, scoped per activity, adding nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.quality.rating;

import ru.evvitra.pos.di.PerActivity;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerActivity
public interface RatingMvpPresenter<V extends RatingMvpView> extends MvpPresenter<V> {
}
