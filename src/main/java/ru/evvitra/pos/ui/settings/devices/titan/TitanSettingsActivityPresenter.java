/*
 * Presenter for the Titan settings screen. It is built with a CompositeDisposable that it passes
 * to BasePresenter, and it adds no logic of its own.
 */
package ru.evvitra.pos.ui.settings.devices.titan;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class TitanSettingsActivityPresenter<V extends TitanSettingsActivityMvpView> extends BasePresenter<V>
        implements TitanSettingsActivityMvpPresenter<V> {

  @Inject
  public TitanSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
    super(compositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }
}
