/*
 * Builds GaltatraSettingsActivityPresenter instances for the Dagger graph in two steps: the
 * constructor gets a CompositeDisposable, then the gson field is set through the members
 * injector's static helper. create wires the factory to its two providers. newInstance only runs
 * the constructor, so a presenter made through newInstance alone has no Gson.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GaltatraSettingsActivityPresenter_Factory<V extends GaltatraSettingsActivityMvpView> implements Factory<GaltatraSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public GaltatraSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GaltatraSettingsActivityPresenter<V> get() {
    // gson can only be set after construction because it is a field, not a constructor parameter;
    // each get builds a new presenter.
    GaltatraSettingsActivityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    GaltatraSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends GaltatraSettingsActivityMvpView> GaltatraSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    return new GaltatraSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);
  }

  public static <V extends GaltatraSettingsActivityMvpView> GaltatraSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new GaltatraSettingsActivityPresenter<V>(compositeDisposable);
  }
}
