/*
 * Presenter contract for the splash screen, annotated @PerActivity, adding no methods to
 * MvpPresenter.
 */
package ru.evvitra.pos.ui.splash;

import ru.evvitra.pos.di.PerActivity;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerActivity
public interface SplashMvpPresenter<V extends SplashMvpView> extends MvpPresenter<V> {
}
