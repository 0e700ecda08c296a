/*
 * Builds DeviceSelectPresenter instances. get() calls the constructor with a CompositeDisposable
 * from its provider, then sets the application context field through
 * DeviceSelectPresenter_MembersInjector. Both providers are read again on each get(), and the
 * factory keeps no instance of its own.
 */
package ru.evvitra.pos.ui.settings.devices.select;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DeviceSelectPresenter_Factory<V extends DeviceSelectMvpView> implements Factory<DeviceSelectPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  public DeviceSelectPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceSelectPresenter<V> get() {
    DeviceSelectPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    DeviceSelectPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static <V extends DeviceSelectMvpView> DeviceSelectPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Context> contextProvider) {
    return new DeviceSelectPresenter_Factory<V>(compositeDisposableProvider, contextProvider);
  }

  /**
   * Returns a presenter whose context is still unset. showListWithType needs that context in the
   * TERMINAL and PRINTER cases, so callers must inject it afterwards.
   */
  public static <V extends DeviceSelectMvpView> DeviceSelectPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new DeviceSelectPresenter<V>(compositeDisposable);
  }
}
