/*
 * Dagger factory for this screen's presenter. get() builds a new instance on each call from a
 * CompositeDisposable taken from the provider. No field injection step follows, because the
 * presenter has no injected fields. create() wraps the provider, and newInstance() takes the
 * dependency directly.
 */
package ru.evvitra.pos.ui.settings.devices.webkassa;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebKassaSettingsActivityPresenter_Factory<V extends WebKassaSettingsActivityMvpView> implements Factory<WebKassaSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebKassaSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebKassaSettingsActivityPresenter<V> get() {
    // The provider is queried on every call, so each presenter receives whatever
    // CompositeDisposable the provider supplies at that moment.
    return new WebKassaSettingsActivityPresenter<V>(compositeDisposableProvider.get());
  }

  public static <V extends WebKassaSettingsActivityMvpView> WebKassaSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebKassaSettingsActivityPresenter_Factory<V>(compositeDisposableProvider);
  }

  public static <V extends WebKassaSettingsActivityMvpView> WebKassaSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new WebKassaSettingsActivityPresenter<V>(compositeDisposable);
  }
}
