/*
 * Builds presenters for the ESC/POS settings screen for dependency injection. It keeps a provider
 * of CompositeDisposable and asks it for one on each construction, so each presenter gets whatever
 * that provider returns.
 */
package ru.evvitra.pos.ui.settings.devices.escpos;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link EscPosPrintSettingsActivityPresenter} instances.
 */
public final class EscPosPrintSettingsActivityPresenter_Factory<V extends EscPosPrintSettingsActivityMvpView> implements Factory<EscPosPrintSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EscPosPrintSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EscPosPrintSettingsActivityPresenter<V> get() {
    // Each call constructs a new presenter; nothing is cached here.
    return newInstance(compositeDisposableProvider.get());
  }

  public static <V extends EscPosPrintSettingsActivityMvpView> EscPosPrintSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EscPosPrintSettingsActivityPresenter_Factory<V>(compositeDisposableProvider);
  }

  /**
   * Builds a presenter directly from a given CompositeDisposable, with no provider involved.
   */
  public static <V extends EscPosPrintSettingsActivityMvpView> EscPosPrintSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EscPosPrintSettingsActivityPresenter<V>(compositeDisposable);
  }
}
