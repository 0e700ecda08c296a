/*
 * Sets the presenter's field-injected ProductionPlanService, either through injectMembers with the
 * stored provider or directly through the static injectProductionPlanService, which the factory
 * calls right after construction.
 */
package ru.evvitra.pos.ui.plan.reason;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.plans.ProductionPlanService;

public final class PlanRejectReasonPresenter_MembersInjector<V extends PlanRejectReasonMvpView> implements MembersInjector<PlanRejectReasonPresenter<V>> {
  private final Provider<ProductionPlanService> productionPlanServiceProvider;

  public PlanRejectReasonPresenter_MembersInjector(
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    this.productionPlanServiceProvider = productionPlanServiceProvider;
  }

  public static <V extends PlanRejectReasonMvpView> MembersInjector<PlanRejectReasonPresenter<V>> create(
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    return new PlanRejectReasonPresenter_MembersInjector<V>(productionPlanServiceProvider);
  }

  @Override
  public void injectMembers(PlanRejectReasonPresenter<V> instance) {
    injectProductionPlanService(instance, productionPlanServiceProvider.get());
  }

  public static <V extends PlanRejectReasonMvpView> void injectProductionPlanService(
      PlanRejectReasonPresenter<V> instance, ProductionPlanService productionPlanService) {
    // Writes the package-private field directly, so the field must stay accessible from this
    // package; a later call overwrites the earlier service.
    instance.productionPlanService = productionPlanService;
  }
}
