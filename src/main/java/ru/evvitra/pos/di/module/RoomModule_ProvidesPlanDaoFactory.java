package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.plan.PlanDao;

public final class RoomModule_ProvidesPlanDaoFactory implements Factory<PlanDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesPlanDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlanDao get() {
    return providesPlanDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPlanDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesPlanDaoFactory(module, appDatabaseProvider);
  }

  public static PlanDao providesPlanDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesPlanDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
