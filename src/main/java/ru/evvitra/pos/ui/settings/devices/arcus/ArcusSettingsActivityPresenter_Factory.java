/*
 * Builds ArcusSettingsActivityPresenter instances in two steps. The constructor receives a
 * CompositeDisposable, and then the Gson field is filled through the presenter's members injector.
 * Each get() call pulls values from both providers and returns a new presenter.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ArcusSettingsActivityPresenter_Factory<V extends ArcusSettingsActivityMvpView> implements Factory<ArcusSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  public ArcusSettingsActivityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {  
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ArcusSettingsActivityPresenter<V> get() {    
    // Gson is assigned only after construction, so the field is still null while the presenter's
    // constructor runs.
    ArcusSettingsActivityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    ArcusSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static <V extends ArcusSettingsActivityMvpView> ArcusSettingsActivityPresenter_Factory<V> create(Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider) {
    return new ArcusSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider);}

  /**
   * Builds the presenter without setting Gson; a caller that uses this method alone must fill the
   * field itself.
   */
  public static <V extends ArcusSettingsActivityMvpView> ArcusSettingsActivityPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new ArcusSettingsActivityPresenter<V>(compositeDisposable);}
}
