/*
 * Builds SmartSky settings presenters in two steps: the constructor receives a
 * CompositeDisposable, then the gson field is set through the members injector. Each get call asks
 * both providers for a value again, so whether presenters share a disposable or Gson depends on
 * how those providers are scoped.
 */
package ru.evvitra.pos.ui.settings.devices.smart_sky;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SmartSkySettingsActivityPresenter_Factory<V extends SmartSkySettingsActivityMvpView>
    implements Factory<SmartSkySettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public SmartSkySettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SmartSkySettingsActivityPresenter<V> get() {
    SmartSkySettingsActivityPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    // Gson is assigned only after construction, so the presenter cannot use it in its constructor.
    SmartSkySettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends SmartSkySettingsActivityMvpView>
      SmartSkySettingsActivityPresenter_Factory<V> create(
          Provider<CompositeDisposable> compositeDisposableProvider,
          Provider<Gson> gsonProvider) {
    return new SmartSkySettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);
  }

  /**
   * Constructs without field injection, so a caller using this directly has to set gson itself.
   */
  public static <V extends SmartSkySettingsActivityMvpView>
      SmartSkySettingsActivityPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new SmartSkySettingsActivityPresenter<V>(compositeDisposable);
  }
}
