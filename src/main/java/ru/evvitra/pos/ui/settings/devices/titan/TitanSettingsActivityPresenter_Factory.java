/*
 * Dagger factory that builds Titan settings presenters from a provider of CompositeDisposable. get
 * asks the provider on each call, so every call returns a new presenter. create wraps a provider,
 * and newInstance builds a presenter from a disposable supplied directly.
 */
package ru.evvitra.pos.ui.settings.devices.titan;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TitanSettingsActivityPresenter_Factory<V extends TitanSettingsActivityMvpView> implements Factory<TitanSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TitanSettingsActivityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TitanSettingsActivityPresenter<V> get() {
    // No field injection follows, since this presenter declares no injected fields.
    return new TitanSettingsActivityPresenter<V>(compositeDisposableProvider.get());
  }

  public static <V extends TitanSettingsActivityMvpView> TitanSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TitanSettingsActivityPresenter_Factory<V>(compositeDisposableProvider);
  }

  public static <V extends TitanSettingsActivityMvpView> TitanSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new TitanSettingsActivityPresenter<V>(compositeDisposable);
  }
}
