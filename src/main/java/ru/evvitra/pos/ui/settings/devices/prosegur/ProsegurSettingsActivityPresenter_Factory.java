/*
 * Dagger factory for the presenter. get() builds a new instance for each call, using a disposable
 * from its provider, and then sets the Gson field through the members injector's static method.
 * The static create wraps the two providers, and newInstance runs only the constructor.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProsegurSettingsActivityPresenter_Factory<V extends ProsegurSettingsActivityMvpView>
    implements Factory<ProsegurSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public ProsegurSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProsegurSettingsActivityPresenter<V> get() {
    ProsegurSettingsActivityPresenter<V> instance =
        new ProsegurSettingsActivityPresenter<V>(compositeDisposableProvider.get());
    // Field injection runs after the constructor, so the constructor cannot rely on gson, and a
    // fresh provider call supplies the value each time.
    ProsegurSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends ProsegurSettingsActivityMvpView>
      ProsegurSettingsActivityPresenter_Factory<V> create(
          Provider<CompositeDisposable> compositeDisposableProvider,
          Provider<Gson> gsonProvider) {
    return new ProsegurSettingsActivityPresenter_Factory<V>(
        compositeDisposableProvider,
        gsonProvider);
  }

  /**
   * Runs only the constructor, so gson stays null unless the caller injects it afterwards.
   */
  public static <V extends ProsegurSettingsActivityMvpView>
      ProsegurSettingsActivityPresenter<V> newInstance(
          CompositeDisposable compositeDisposable) {
    return new ProsegurSettingsActivityPresenter<V>(compositeDisposable);
  }
}
