/*
 * Presenter for the UCS settings screen, built with a CompositeDisposable that it passes to
 * BasePresenter. It also receives a Gson instance by field injection and adds no behaviour of its
 * own.
 */
package ru.evvitra.pos.ui.settings.devices.ucs;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import ru.evvitra.pos.ui.base.BasePresenter;

public class UcsSettingsActivityPresenter<V extends UcsSettingsActivityMvpView> extends BasePresenter<V>
        implements UcsSettingsActivityMvpPresenter<V> {

  @Inject
  Gson gson;

  @Inject
  public UcsSettingsActivityPresenter(CompositeDisposable compositeDisposable) {
    super(compositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }
}
