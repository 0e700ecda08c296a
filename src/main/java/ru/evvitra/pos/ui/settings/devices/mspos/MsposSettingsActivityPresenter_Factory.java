/*
 * Builds MsposSettingsActivityPresenter instances for injection. get() first constructs the
 * presenter with a CompositeDisposable from its provider, then sets the gson and context fields
 * through the members injector's static helpers. Because the fields are filled after construction,
 * the presenter's constructor cannot use them. Every get() asks each provider again and constructs
 * a new presenter.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MsposSettingsActivityPresenter_Factory<V extends MsposSettingsActivityMvpView> implements Factory<MsposSettingsActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public MsposSettingsActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MsposSettingsActivityPresenter<V> get() {
    MsposSettingsActivityPresenter instance = newInstance(compositeDisposableProvider.get());
    MsposSettingsActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    MsposSettingsActivityPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static <V extends MsposSettingsActivityMvpView> MsposSettingsActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new MsposSettingsActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider, contextProvider);
  }

  /**
   * Uses the constructor alone: the result keeps null gson and context until they are injected.
   */
  public static <V extends MsposSettingsActivityMvpView> MsposSettingsActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new MsposSettingsActivityPresenter<V>(compositeDisposable);
  }
}
