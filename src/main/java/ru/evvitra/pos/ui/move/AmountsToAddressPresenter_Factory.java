/*
 * Builds an AmountsToAddressPresenter for dependency injection. get() creates the presenter with a
 * CompositeDisposable taken from its provider, then sets the six other dependencies through the
 * static setters of AmountsToAddressPresenter_MembersInjector. The object must exist before its
 * fields can be written, so construction always comes first. Only providers are held, so each
 * get() call asks every provider again, and whether the values are shared depends on how those
 * providers are bound.
 */
package ru.evvitra.pos.ui.move;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.system.SchedulerFactory;

@SuppressWarnings("TypeParameterHidesVisibleType")
public final class AmountsToAddressPresenter_Factory<V extends AmountsToAddressMvpView> implements Factory<AmountsToAddressPresenter<V>> {
  /**
   * The only dependency passed to the constructor; the six providers below are read after the
   * presenter exists.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<ProductionPlanService> productionPlanServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public AmountsToAddressPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.productionPlanServiceProvider = productionPlanServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  /**
   * Calls the providers in a fixed order, the constructor argument first and then the six fields
   * in declaration order, so a provider that fails stops the remaining assignments.
   */
  @Override
  public AmountsToAddressPresenter<V> get() {
    // When the presenter's constructor runs, this factory has set none of its fields yet, so
    // anything that runs during construction sees them unset.
    AmountsToAddressPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // Delegates to the injector's setters so field assignment for this presenter lives in one
    // place; this class only decides where each value comes from.
    AmountsToAddressPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    AmountsToAddressPresenter_MembersInjector.injectProductionPlanService(instance, productionPlanServiceProvider.get());
    AmountsToAddressPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    AmountsToAddressPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    AmountsToAddressPresenter_MembersInjector.injectStoreRepository(instance, storeRepositoryProvider.get());
    AmountsToAddressPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get(); the
   * arguments must be passed in the constructor's order.
   */
  public static <V extends AmountsToAddressMvpView> AmountsToAddressPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new AmountsToAddressPresenter_Factory<>(compositeDisposableProvider, kassaServiceProvider, productionPlanServiceProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, storeRepositoryProvider, schedulerFactoryProvider);
  }

  /**
   * Runs only the constructor, so a caller using this directly must set the six injected fields
   * itself, as get() does.
   */
  public static <V extends AmountsToAddressMvpView> AmountsToAddressPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new AmountsToAddressPresenter<>(compositeDisposable);
  }
}
