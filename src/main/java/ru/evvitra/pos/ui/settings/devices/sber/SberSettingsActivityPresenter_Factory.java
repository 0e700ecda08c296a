/*
 * Builds settings-screen presenters for Dagger. It holds providers for the disposable container
 * and Gson. get() constructs the presenter with a fresh disposable, then sets its gson field
 * through the members injector. Each call to get() asks both providers again.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SberSettingsActivityPresenter_Factory<V extends SberSettingsActivityMvpView> implements Factory<SberSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public SberSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SberSettingsActivityPresenter<V> get() {
    // Construction comes first because gson is a field, not a constructor argument, so it can only
    // be set once an instance exists.
    SberSettingsActivityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    SberSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static <V extends SberSettingsActivityMvpView> SberSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    return new SberSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);
  }

  /**
   * Builds a presenter with only its constructor argument; the caller must still inject gson.
   */
  public static <V extends SberSettingsActivityMvpView> SberSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new SberSettingsActivityPresenter<V>(compositeDisposable);
  }
}
