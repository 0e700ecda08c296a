/*
 * Builds presenters for the dependency graph. get creates a presenter through the constructor with
 * a CompositeDisposable from its provider, then sets the field-injected ProductionPlanService
 * through the members injector. Each get call asks both providers again and returns a new
 * presenter. create and newInstance are static entry points to the same construction.
 */
package ru.evvitra.pos.ui.plan.reason;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.plans.ProductionPlanService;

public final class PlanRejectReasonPresenter_Factory<V extends PlanRejectReasonMvpView> implements Factory<PlanRejectReasonPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ProductionPlanService> productionPlanServiceProvider;

  public PlanRejectReasonPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.productionPlanServiceProvider = productionPlanServiceProvider;
  }

  @Override
  public PlanRejectReasonPresenter<V> get() {
    // Constructor injection comes first because the field can only be set on an instance that
    // already exists.
    PlanRejectReasonPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    PlanRejectReasonPresenter_MembersInjector.injectProductionPlanService(instance, productionPlanServiceProvider.get());
    return instance;
  }

  public static <V extends PlanRejectReasonMvpView> PlanRejectReasonPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    return new PlanRejectReasonPresenter_Factory<V>(compositeDisposableProvider, productionPlanServiceProvider);
  }

  public static <V extends PlanRejectReasonMvpView> PlanRejectReasonPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PlanRejectReasonPresenter<V>(compositeDisposable);
  }
}
