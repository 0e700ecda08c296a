/*
 * Fills four fields of a ProductsMultiSelectPresenter after it has been constructed, each
 * dependency coming from its own Provider. The constructor or create captures the providers, and
 * injectMembers then asks each provider for a value and passes it to a static setter that assigns
 * the field directly. The setters can also be called on their own to set a single field. Because
 * they assign the fields directly, those fields must not be private in the presenter, which lives
 * in this same package.
 */
package ru.evvitra.pos.ui.waybill.products;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class ProductsMultiSelectPresenter_MembersInjector<V extends ProductsMultiSelectMvpView> implements MembersInjector<ProductsMultiSelectPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public ProductsMultiSelectPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  /**
   * Builds a new injector on each call; V only ties the injector to the presenter's view type and,
   * because of erasure, has no effect at runtime.
   */
  public static <V extends ProductsMultiSelectMvpView> MembersInjector<ProductsMultiSelectPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new ProductsMultiSelectPresenter_MembersInjector<V>(kassaServiceProvider, nomenclatureRepositoryProvider, syncServiceProvider, schedulerFactoryProvider);
  }

  @Override
  public void injectMembers(ProductsMultiSelectPresenter<V> instance) {
    // Each injection calls get on every provider, so whether two presenters share the same service
    // depends on how each provider is scoped; the fields are set in this fixed order.
    injectKassaService(instance, kassaServiceProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
  }

  public static <V extends ProductsMultiSelectMvpView> void injectKassaService(
      ProductsMultiSelectPresenter<V> instance, KassaService kassaService) {
    // Writes the field directly, with no null check, so a null from the provider leaves the field
    // null.
    instance.kassaService = kassaService;
  }

  public static <V extends ProductsMultiSelectMvpView> void injectNomenclatureRepository(
      ProductsMultiSelectPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends ProductsMultiSelectMvpView> void injectSyncService(
      ProductsMultiSelectPresenter<V> instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends ProductsMultiSelectMvpView> void injectSchedulerFactory(
      ProductsMultiSelectPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }
}
