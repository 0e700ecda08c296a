/*
 * Builds ShipmentPresenter instances from six Provider sources. The CompositeDisposable goes to
 * the constructor, and the KassaService, Context, PreferencesHelper, ProviderRepository and
 * ApiHelper are then set as fields through ShipmentPresenter_MembersInjector. create wraps the
 * providers in a factory. newInstance only runs the constructor and does not set the injected
 * fields.
 */
package ru.evvitra.pos.ui.shipment;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ShipmentPresenter_Factory<V extends ShipmentMvpView> implements Factory<ShipmentPresenter<V>> {
  /**
   * The only constructor dependency. The other five providers feed field injection after
   * construction.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public ShipmentPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ShipmentPresenter<V> get() {
    // Each get call builds a new presenter. The fields are set right after construction, so the
    // presenter's methods must not be used before get returns.
    ShipmentPresenter<V> instance = new ShipmentPresenter<V>(compositeDisposableProvider.get());
    ShipmentPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ShipmentPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ShipmentPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    ShipmentPresenter_MembersInjector.injectProviderRepository(instance, providerRepositoryProvider.get());
    ShipmentPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    return instance;
  }

  public static <V extends ShipmentMvpView> ShipmentPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ShipmentPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, contextProvider, preferencesHelperProvider, providerRepositoryProvider, apiHelperProvider);
  }

  /**
   * The object this returns has none of the five injected fields set. They stay at their default
   * values until something injects them.
   */
  public static <V extends ShipmentMvpView> ShipmentPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ShipmentPresenter<V>(compositeDisposable);
  }
}
