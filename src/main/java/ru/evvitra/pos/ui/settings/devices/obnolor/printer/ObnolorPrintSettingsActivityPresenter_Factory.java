/*
 * Dagger factory for the presenter. create wraps a Provider of CompositeDisposable, and each get
 * call pulls a disposable from that provider and builds a new presenter through newInstance.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.printer;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ObnolorPrintSettingsActivityPresenter_Factory<V extends ObnolorPrintSettingsActivityMvpView>
    implements Factory<ObnolorPrintSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ObnolorPrintSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ObnolorPrintSettingsActivityPresenter<V> get() {
    // Builds a new presenter on every call; whether the disposable is shared between presenters
    // depends on the provider.
    return newInstance(compositeDisposableProvider.get());
  }

  public static <V extends ObnolorPrintSettingsActivityMvpView>
      ObnolorPrintSettingsActivityPresenter_Factory<V> create(
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ObnolorPrintSettingsActivityPresenter_Factory<V>(compositeDisposableProvider);
  }

  /**
   * Plain construction without a provider, which get uses.
   */
  public static <V extends ObnolorPrintSettingsActivityMvpView>
      ObnolorPrintSettingsActivityPresenter<V> newInstance(
          CompositeDisposable compositeDisposable) {
    return new ObnolorPrintSettingsActivityPresenter<V>(compositeDisposable);
  }
}
