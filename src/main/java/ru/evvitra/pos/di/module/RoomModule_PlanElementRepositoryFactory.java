package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.plan.AppPlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanElementRepository;

public final class RoomModule_PlanElementRepositoryFactory implements Factory<PlanElementRepository> {
  private final RoomModule module;

  private final Provider<AppPlanElementRepository> planElementRepositoryProvider;

  public RoomModule_PlanElementRepositoryFactory(RoomModule module, Provider<AppPlanElementRepository> planElementRepositoryProvider) {
    this.module = module;
    this.planElementRepositoryProvider = planElementRepositoryProvider;
  }

  @Override
  public PlanElementRepository get() {
    return planElementRepository(module, planElementRepositoryProvider.get());
  }

  public static RoomModule_PlanElementRepositoryFactory create(RoomModule module, Provider<AppPlanElementRepository> planElementRepositoryProvider) {
    return new RoomModule_PlanElementRepositoryFactory(module, planElementRepositoryProvider);
  }

  public static PlanElementRepository planElementRepository(RoomModule instance, AppPlanElementRepository planElementRepository) {
    return Preconditions.checkNotNull(instance.planElementRepository(planElementRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
