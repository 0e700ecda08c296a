/*
 * Fills the three fields of InventoryRawPresenter that it does not take through its constructor.
 * injectMembers draws one value from each provider and hands it to the matching static setter. The
 * presenter's factory calls the same static setters right after construction, so both paths assign
 * the fields in the same way and the same order.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryRawPresenter_MembersInjector<V extends InventoryRawMvpView> implements MembersInjector<InventoryRawPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public InventoryRawPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  public static <V extends InventoryRawMvpView> MembersInjector<InventoryRawPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new InventoryRawPresenter_MembersInjector<V>(kassaServiceProvider, apiHelperProvider, nomenclatureRepositoryProvider);
  }

  // The instance must already be constructed; each call reads all three providers again and
  // overwrites any earlier values.
  @Override
  public void injectMembers(InventoryRawPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  // These setters assign the presenter's fields directly, so the fields must stay visible from
  // this package; making them private would break compilation.
  public static <V extends InventoryRawMvpView> void injectKassaService(
      InventoryRawPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends InventoryRawMvpView> void injectApiHelper(
      InventoryRawPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends InventoryRawMvpView> void injectNomenclatureRepository(
      InventoryRawPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
