/*
 * Builds SumUp settings presenters in two steps: the constructor receives a CompositeDisposable,
 * then the gson field is set through the members injector. Each get call asks both providers
 * again, so whether presenters share instances depends on how those providers are scoped.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SumupSettingsActivityPresenter_Factory<V extends SumupSettingsActivityMvpView>
    implements Factory<SumupSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public SumupSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SumupSettingsActivityPresenter<V> get() {
    SumupSettingsActivityPresenter<V> instance =
        newInstance(compositeDisposableProvider.get());
    // Gson is assigned only after construction, so the presenter cannot use it in its constructor.
    SumupSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends SumupSettingsActivityMvpView>
      SumupSettingsActivityPresenter_Factory<V> create(
          Provider<CompositeDisposable> compositeDisposableProvider,
          Provider<Gson> gsonProvider) {
    return new SumupSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);
  }

  /**
   * Constructs without field injection, so a caller using this directly has to set gson itself.
   */
  public static <V extends SumupSettingsActivityMvpView>
      SumupSettingsActivityPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new SumupSettingsActivityPresenter<V>(compositeDisposable);
  }
}
