/*
 * Dagger factory for UCS settings presenters. get builds a presenter from the disposable provider
 * and then injects gson, taking a fresh value from each provider per call. create wraps the two
 * providers. newInstance only runs the constructor, so the presenter it returns has no gson until
 * the caller injects one.
 */
package ru.evvitra.pos.ui.settings.devices.ucs;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UcsSettingsActivityPresenter_Factory<V extends UcsSettingsActivityMvpView> implements Factory<UcsSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public UcsSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UcsSettingsActivityPresenter<V> get() {
    UcsSettingsActivityPresenter<V> instance = new UcsSettingsActivityPresenter<V>(compositeDisposableProvider.get());
    // This step must follow construction because gson is a field, not a constructor parameter.
    UcsSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends UcsSettingsActivityMvpView> UcsSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    return new UcsSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);
  }

  public static <V extends UcsSettingsActivityMvpView> UcsSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new UcsSettingsActivityPresenter<V>(compositeDisposable);
  }
}
