/*
 * Builds ClientCheckPresenter instances for injection. get() calls the constructor with the
 * context, disposable and preferences from their providers, then sets the kassa service and
 * preferences fields through the members injector's static setters. newInstance only runs the
 * constructor and leaves those fields for the caller to set.
 */
package ru.evvitra.pos.ui.tv.board.client;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ClientCheckPresenter_Factory<V extends ClientCheckMvpView> implements Factory<ClientCheckPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public ClientCheckPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  /**
   * Asks the preferences provider twice: once for the constructor argument and once for the field.
   * Each call to get() builds a new presenter.
   */
  @Override
  public ClientCheckPresenter<V> get() {
    ClientCheckPresenter<V> instance =
        new ClientCheckPresenter<V>(
            contextProvider.get(),
            compositeDisposableProvider.get(),
            preferencesHelperProvider.get());
    ClientCheckPresenter_MembersInjector.<V>injectKassaService(instance, kassaServiceProvider.get());
    ClientCheckPresenter_MembersInjector.<V>injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  public static <V extends ClientCheckMvpView> ClientCheckPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new ClientCheckPresenter_Factory<V>(contextProvider, compositeDisposableProvider, preferencesHelperProvider, kassaServiceProvider);
  }

  /**
   * Skips field injection, so kassaService and preferencesHelper stay null until they are set some
   * other way; showCheckDocument would fail on the null kassaService.
   */
  public static <V extends ClientCheckMvpView> ClientCheckPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
    return new ClientCheckPresenter<V>(context, compositeDisposable, preferencesHelper);
  }
}
