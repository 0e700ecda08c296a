/*
 * Sets six dependencies on an AmountsToAddressPresenter that already exists by writing its fields
 * directly. injectMembers takes one value from each provider and passes it to the matching static
 * setter. AmountsToAddressPresenter_Factory.get calls the same setters right after construction,
 * so both paths end in the same field writes. The CompositeDisposable is not handled here because
 * the presenter takes it in its constructor.
 */
package ru.evvitra.pos.ui.move;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.system.SchedulerFactory;

@SuppressWarnings("TypeParameterHidesVisibleType")
public final class AmountsToAddressPresenter_MembersInjector<V extends AmountsToAddressMvpView> implements MembersInjector<AmountsToAddressPresenter<V>> {
  /**
   * Kept as providers rather than values, so each injectMembers call takes a fresh get() from each
   * one.
   */
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<ProductionPlanService> productionPlanServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public AmountsToAddressPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.productionPlanServiceProvider = productionPlanServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  /**
   * Pairs with AmountsToAddressPresenter_Factory.create: both take the same six providers in the
   * same order, and the factory adds only the CompositeDisposable provider in front.
   */
  public static <V extends AmountsToAddressMvpView> MembersInjector<AmountsToAddressPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new AmountsToAddressPresenter_MembersInjector<V>(kassaServiceProvider, productionPlanServiceProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, storeRepositoryProvider, schedulerFactoryProvider);
  }

  /**
   * Overwrites whatever the six fields hold, so calling this on a presenter that is already set up
   * replaces all six with new provider results.
   */
  @Override
  public void injectMembers(AmountsToAddressPresenter<V> instance) {
    // Fields are filled in declaration order; if a provider throws, the fields before it are
    // already set and the ones after it keep their old values.
    injectKassaService(instance, kassaServiceProvider.get());
    injectProductionPlanService(instance, productionPlanServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectStoreRepository(instance, storeRepositoryProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
  }

  /**
   * Writes the field with no check, so a null value is stored as given. The field must not be
   * private, because this class writes it from outside the presenter.
   */
  public static <V extends AmountsToAddressMvpView> void injectKassaService(
      AmountsToAddressPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * Same plain field write as the other setters; the factory calls it directly with no injector
   * instance.
   */
  public static <V extends AmountsToAddressMvpView> void injectProductionPlanService(
      AmountsToAddressPresenter<V> instance, ProductionPlanService productionPlanService) {
    instance.productionPlanService = productionPlanService;
  }

  public static <V extends AmountsToAddressMvpView> void injectPreferencesHelper(
      AmountsToAddressPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends AmountsToAddressMvpView> void injectNomenclatureRepository(
      AmountsToAddressPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  /**
   * Plain field write that the factory reuses; no checks and no order constraint between the
   * setters.
   */
  public static <V extends AmountsToAddressMvpView> void injectStoreRepository(
      AmountsToAddressPresenter<V> instance, StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static <V extends AmountsToAddressMvpView> void injectSchedulerFactory(
      AmountsToAddressPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }
}
