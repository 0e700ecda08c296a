/*
 * Dagger factory for the scales settings presenter. get builds each instance in two steps: it
 * constructs the presenter through newInstance with a CompositeDisposable from its provider, then
 * hands the new object to the members injector to set gson. The class type parameter is not fixed
 * here, so the same factory serves any view type that satisfies the bound. The static create
 * method only wraps the two providers, and newInstance allows construction without going through
 * the providers.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ObnolorScalesSettingsActivityPresenter_Factory<V extends ObnolorScalesSettingsActivityMvpView> implements Factory<ObnolorScalesSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public ObnolorScalesSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObnolorScalesSettingsActivityPresenter<V> get() {
    // Constructor injection comes first; gson cannot be set until the object exists.
    ObnolorScalesSettingsActivityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // Each get call asks both providers again, so whether instances are shared depends on how
    // those providers are scoped.
    ObnolorScalesSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends ObnolorScalesSettingsActivityMvpView> ObnolorScalesSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    return new ObnolorScalesSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);
  }

  /**
   * Builds a presenter without setting gson; a caller using this directly must inject that field
   * itself.
   */
  public static <V extends ObnolorScalesSettingsActivityMvpView> ObnolorScalesSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ObnolorScalesSettingsActivityPresenter<V>(compositeDisposable);
  }
}
