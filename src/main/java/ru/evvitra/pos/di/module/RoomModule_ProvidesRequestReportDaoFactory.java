package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.RequestReportDao;

public final class RoomModule_ProvidesRequestReportDaoFactory implements Factory<RequestReportDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesRequestReportDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RequestReportDao get() {
    return providesRequestReportDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesRequestReportDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesRequestReportDaoFactory(module, appDatabaseProvider);
  }

  public static RequestReportDao providesRequestReportDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesRequestReportDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
