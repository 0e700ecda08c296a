package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.plan.PlanElementDao;

public final class RoomModule_ProvidesPlanElementDaoFactory implements Factory<PlanElementDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesPlanElementDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlanElementDao get() {
    return providesPlanElementDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesPlanElementDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesPlanElementDaoFactory(module, appDatabaseProvider);
  }

  public static PlanElementDao providesPlanElementDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesPlanElementDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
