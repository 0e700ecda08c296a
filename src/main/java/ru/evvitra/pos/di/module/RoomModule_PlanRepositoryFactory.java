package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.plan.AppPlanRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanRepository;

public final class RoomModule_PlanRepositoryFactory implements Factory<PlanRepository> {
  private final RoomModule module;

  private final Provider<AppPlanRepository> planRepositoryProvider;

  public RoomModule_PlanRepositoryFactory(RoomModule module, Provider<AppPlanRepository> planRepositoryProvider) {
    this.module = module;
    this.planRepositoryProvider = planRepositoryProvider;
  }

  @Override
  public PlanRepository get() {
    return planRepository(module, planRepositoryProvider.get());
  }

  public static RoomModule_PlanRepositoryFactory create(RoomModule module, Provider<AppPlanRepository> planRepositoryProvider) {
    return new RoomModule_PlanRepositoryFactory(module, planRepositoryProvider);
  }

  public static PlanRepository planRepository(RoomModule instance, AppPlanRepository planRepository) {
    return Preconditions.checkNotNull(instance.planRepository(planRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
