/*
 * Builds InventoryCategoriesPresenter objects for Dagger. It runs the constructor with a
 * CompositeDisposable and then sets the kassa service, repository and scheduler factory as fields.
 * The field step reuses the static setters of InventoryCategoriesPresenter_MembersInjector, so
 * both construction paths fill the presenter the same way. The factory keeps no instance, and each
 * get builds a new presenter and asks each provider again.
 */
package ru.evvitra.pos.ui.inventory.wizard.categories;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class InventoryCategoriesPresenter_Factory<V extends InventoryCategoriesMvpView> implements Factory<InventoryCategoriesPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public InventoryCategoriesPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  /**
   * Construction comes first because the setters need an instance, and the fields are then filled
   * in a fixed order with one provider call each.
   */
  @Override
  public InventoryCategoriesPresenter<V> get() {
    InventoryCategoriesPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    InventoryCategoriesPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    InventoryCategoriesPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    InventoryCategoriesPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static <V extends InventoryCategoriesMvpView> InventoryCategoriesPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new InventoryCategoriesPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider);
  }

  /**
   * Runs only the constructor and sets none of the three field dependencies, so a presenter made
   * here needs separate injection before onViewInitialized uses the repository.
   */
  public static <V extends InventoryCategoriesMvpView> InventoryCategoriesPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new InventoryCategoriesPresenter<V>(compositeDisposable);
  }
}
