/*
 * Fills the five dependency fields of an already constructed ShipmentPresenter from providers,
 * implementing Dagger's MembersInjector. injectMembers reads each provider once per call and hands
 * the value to a matching static helper. Each helper is a plain field assignment. The helpers
 * write the presenter's fields directly, which compiles only because this class is in the same
 * package and those fields are not private.
 */
package ru.evvitra.pos.ui.shipment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ShipmentPresenter_MembersInjector<V extends ShipmentMvpView> implements MembersInjector<ShipmentPresenter<V>> {
  /**
   * There is one provider per injected field. They are held for the life of the injector and asked
   * for a value only when injectMembers runs.
   */
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public ShipmentPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Static entry point equivalent to the constructor; V is only carried through so the returned
   * injector matches ShipmentPresenter<V>.
   */
  public static <V extends ShipmentMvpView> MembersInjector<ShipmentPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ShipmentPresenter_MembersInjector<V>(kassaServiceProvider, contextProvider, preferencesHelperProvider, providerRepositoryProvider, apiHelperProvider);
  }

  @Override
  public void injectMembers(ShipmentPresenter<V> instance) {
    // Fields are set in a fixed order, but no helper reads another field, so the order does not
    // change the result; a provider that throws leaves the fields after it unset.
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
  }

  /**
   * Can be called on its own to set just this one field on a presenter built elsewhere.
   */
  public static <V extends ShipmentMvpView> void injectKassaService(
      ShipmentPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ShipmentMvpView> void injectContext(ShipmentPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  public static <V extends ShipmentMvpView> void injectPreferencesHelper(
      ShipmentPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends ShipmentMvpView> void injectProviderRepository(
      ShipmentPresenter<V> instance, ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }

  public static <V extends ShipmentMvpView> void injectApiHelper(ShipmentPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }
}
