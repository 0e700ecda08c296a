package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.plans.AppProductionPlanService;
import ru.evvitra.pos.service.plans.ProductionPlanService;

public final class ApplicationModule_ProvideProductionPlanServiceFactory implements Factory<ProductionPlanService> {
  private final ApplicationModule module;

  private final Provider<AppProductionPlanService> appProductionPlanServiceProvider;

  public ApplicationModule_ProvideProductionPlanServiceFactory(ApplicationModule module, Provider<AppProductionPlanService> appProductionPlanServiceProvider) {
    this.module = module;
    this.appProductionPlanServiceProvider = appProductionPlanServiceProvider;
  }

  @Override
  public ProductionPlanService get() {
    return provideProductionPlanService(module, appProductionPlanServiceProvider.get());
  }

  public static ApplicationModule_ProvideProductionPlanServiceFactory create(ApplicationModule module, Provider<AppProductionPlanService> appProductionPlanServiceProvider) {
    return new ApplicationModule_ProvideProductionPlanServiceFactory(module, appProductionPlanServiceProvider);
  }

  public static ProductionPlanService provideProductionPlanService(ApplicationModule instance, AppProductionPlanService appProductionPlanService) {
    return Preconditions.checkNotNull(instance.provideProductionPlanService(appProductionPlanService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
