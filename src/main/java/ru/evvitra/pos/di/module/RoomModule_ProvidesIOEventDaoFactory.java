package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.IOEventDao;

public final class RoomModule_ProvidesIOEventDaoFactory implements Factory<IOEventDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesIOEventDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public IOEventDao get() {
    return providesIOEventDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesIOEventDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesIOEventDaoFactory(module, appDatabaseProvider);
  }

  public static IOEventDao providesIOEventDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesIOEventDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
