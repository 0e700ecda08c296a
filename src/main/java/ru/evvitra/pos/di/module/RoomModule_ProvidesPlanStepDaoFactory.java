package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.plan.PlanStepDao;

public final class RoomModule_ProvidesPlanStepDaoFactory implements Factory<PlanStepDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesPlanStepDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlanStepDao get() {
    return providesPlanStepDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPlanStepDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesPlanStepDaoFactory(module, appDatabaseProvider);
  }

  public static PlanStepDao providesPlanStepDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesPlanStepDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
