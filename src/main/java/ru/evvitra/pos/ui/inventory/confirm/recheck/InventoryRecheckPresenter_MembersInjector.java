/*
 * Sets the four injected fields of an InventoryRecheckPresenter from Dagger providers. The
 * constructor or create stores one Provider per dependency; injectMembers then takes a value from
 * each provider and passes it to a static inject method that writes the matching field of the
 * presenter directly. The static methods also work alone when a caller already holds the value to
 * set.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryRecheckPresenter_MembersInjector<V extends InventoryRecheckMvpView> implements MembersInjector<InventoryRecheckPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public InventoryRecheckPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<AuthService> authServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  // Fixes the view type V only at the call site; the four providers are stored unchanged.
  public static <V extends InventoryRecheckMvpView> MembersInjector<InventoryRecheckPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new InventoryRecheckPresenter_MembersInjector<V>(kassaServiceProvider, apiHelperProvider, authServiceProvider, nomenclatureRepositoryProvider);
  }

  // Each provider is asked once per call, in the order kassa service, API helper, auth service,
  // nomenclature repository; whether a value is new or shared is decided by the provider's
  // binding, not here.
  @Override
  public void injectMembers(InventoryRecheckPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  // Writes the field without any check, so a null argument leaves the field null; the presenter
  // field must stay visible from this package for the assignment to compile.
  public static <V extends InventoryRecheckMvpView> void injectKassaService(
      InventoryRecheckPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends InventoryRecheckMvpView> void injectApiHelper(
      InventoryRecheckPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends InventoryRecheckMvpView> void injectAuthService(
      InventoryRecheckPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends InventoryRecheckMvpView> void injectNomenclatureRepository(
      InventoryRecheckPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
