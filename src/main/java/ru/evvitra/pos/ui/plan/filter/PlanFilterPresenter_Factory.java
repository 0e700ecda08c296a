/*
 * Dagger factory for PlanFilterPresenter. get builds the presenter through its injected
 * constructor with a CompositeDisposable and a PreferencesHelper, then sets the three
 * field-injected dependencies. Every provider is read on each get call, so each call produces a
 * new presenter.
 */
package ru.evvitra.pos.ui.plan.filter;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.ProductionPlanService;

public final class PlanFilterPresenter_Factory<V extends PlanFilterMvpView> implements Factory<PlanFilterPresenter<V>> {
  /**
   * The five providers cover the two constructor arguments and the three injected fields.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ProductionPlanService> planServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public PlanFilterPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.planServiceProvider = planServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public PlanFilterPresenter<V> get() {
    // The constructor runs first and reads the plan filter from the PreferencesHelper, so that
    // provider must already be usable here.
    PlanFilterPresenter<V> instance = newInstance(compositeDisposableProvider.get(), preferencesHelperProvider.get());
    // Fields are set only after construction, so nomenclatureRepository, planService and
    // kassaService are still null inside the constructor.
    PlanFilterPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    PlanFilterPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    PlanFilterPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a factory without calling any of them yet.
   */
  public static <V extends PlanFilterMvpView> PlanFilterPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new PlanFilterPresenter_Factory<V>(compositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, planServiceProvider, kassaServiceProvider);
  }

  /**
   * Builds a presenter from the constructor arguments alone; a caller using this method must set
   * the injected fields itself.
   */
  public static <V extends PlanFilterMvpView> PlanFilterPresenter<V> newInstance(
      CompositeDisposable compositeDisposable, PreferencesHelper preferencesHelper) {
    return new PlanFilterPresenter<V>(compositeDisposable, preferencesHelper);
  }
}
