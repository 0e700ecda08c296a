/*
 * Dagger factory for the settings presenter. get asks the provider for a CompositeDisposable on
 * every call and passes it to newInstance, so each presenter holds whatever that provider
 * supplies. create only wraps the provider and resolves nothing until get is called.
 */
package ru.evvitra.pos.ui.settings.devices.cas;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CasScalesSettingsActivityPresenter_Factory<V extends CasScalesSettingsActivityMvpView> implements Factory<CasScalesSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CasScalesSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CasScalesSettingsActivityPresenter<V> get() {
    // Resolves the provider lazily, here rather than when the factory is built.
    return newInstance(compositeDisposableProvider.get());
  }

  public static <V extends CasScalesSettingsActivityMvpView> CasScalesSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CasScalesSettingsActivityPresenter_Factory<>(compositeDisposableProvider);
  }

  public static <V extends CasScalesSettingsActivityMvpView> CasScalesSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CasScalesSettingsActivityPresenter<>(compositeDisposable);
  }
}
