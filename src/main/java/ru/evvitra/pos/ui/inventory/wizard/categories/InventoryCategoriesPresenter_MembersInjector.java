/*
 * Fills the three injectable fields of an existing InventoryCategoriesPresenter from providers.
 * injectMembers takes one value from each provider and assigns it through the matching static
 * setter. The factory calls the same setters after construction. The setters write the fields
 * directly, so those fields must be visible within this package.
 */
package ru.evvitra.pos.ui.inventory.wizard.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class InventoryCategoriesPresenter_MembersInjector<V extends InventoryCategoriesMvpView> implements MembersInjector<InventoryCategoriesPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public InventoryCategoriesPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  public static <V extends InventoryCategoriesMvpView> MembersInjector<InventoryCategoriesPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new InventoryCategoriesPresenter_MembersInjector<V>(kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider);
  }

  /**
   * Each call overwrites all three fields, so injecting twice keeps only the latest values.
   */
  @Override
  public void injectMembers(InventoryCategoriesPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
  }

  /**
   * Assigns the value as given, with no null check, and is public and static so the factory can
   * call it.
   */
  public static <V extends InventoryCategoriesMvpView> void injectKassaService(
      InventoryCategoriesPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends InventoryCategoriesMvpView> void injectNomenclatureRepository(
      InventoryCategoriesPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends InventoryCategoriesMvpView> void injectSchedulerFactory(
      InventoryCategoriesPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }
}
