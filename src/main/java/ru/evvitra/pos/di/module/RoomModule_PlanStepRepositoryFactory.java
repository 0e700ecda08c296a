package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.plan.AppPlanStepRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanStepRepository;

public final class RoomModule_PlanStepRepositoryFactory implements Factory<PlanStepRepository> {
  private final RoomModule module;

  private final Provider<AppPlanStepRepository> planStepRepositoryProvider;

  public RoomModule_PlanStepRepositoryFactory(RoomModule module, Provider<AppPlanStepRepository> planStepRepositoryProvider) {
    this.module = module;
    this.planStepRepositoryProvider = planStepRepositoryProvider;
  }

  @Override
  public PlanStepRepository get() {
    return planStepRepository(module, planStepRepositoryProvider.get());
  }

  public static RoomModule_PlanStepRepositoryFactory create(RoomModule module, Provider<AppPlanStepRepository> planStepRepositoryProvider) {
    return new RoomModule_PlanStepRepositoryFactory(module, planStepRepositoryProvider);
  }

  public static PlanStepRepository planStepRepository(RoomModule instance, AppPlanStepRepository planStepRepository) {
    return Preconditions.checkNotNull(instance.planStepRepository(planStepRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
