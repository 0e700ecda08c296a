/*
 * Field injector for PlanFilterPresenter. It sets the nomenclature repository, the production plan
 * service and the kassa service, either all together through injectMembers or one at a time
 * through static setters. The presenter's factory uses those setters after construction.
 */
package ru.evvitra.pos.ui.plan.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.ProductionPlanService;

public final class PlanFilterPresenter_MembersInjector<V extends PlanFilterMvpView> implements MembersInjector<PlanFilterPresenter<V>> {
  /**
   * The providers are stored here and read only when injectMembers runs.
   */
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ProductionPlanService> planServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public PlanFilterPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.planServiceProvider = planServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  /**
   * Creates an injector around the providers without reading any of them.
   */
  public static <V extends PlanFilterMvpView> MembersInjector<PlanFilterPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ProductionPlanService> planServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new PlanFilterPresenter_MembersInjector<V>(nomenclatureRepositoryProvider, planServiceProvider, kassaServiceProvider);
  }

  @Override
  public void injectMembers(PlanFilterPresenter<V> instance) {
    // Each provider is read once per call, in the order of the fields.
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectPlanService(instance, planServiceProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  /**
   * The static setters write the package-private fields directly and need no injector instance,
   * which is why PlanFilterPresenter_Factory can call them.
   */
  public static <V extends PlanFilterMvpView> void injectNomenclatureRepository(
      PlanFilterPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends PlanFilterMvpView> void injectPlanService(
      PlanFilterPresenter<V> instance, ProductionPlanService planService) {
    instance.planService = planService;
  }

  public static <V extends PlanFilterMvpView> void injectKassaService(
      PlanFilterPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
