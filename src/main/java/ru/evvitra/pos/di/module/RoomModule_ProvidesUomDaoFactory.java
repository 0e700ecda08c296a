package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.UomDao;

public final class RoomModule_ProvidesUomDaoFactory implements Factory<UomDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesUomDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UomDao get() {
    return providesUomDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesUomDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesUomDaoFactory(module, appDatabaseProvider);
  }

  public static UomDao providesUomDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesUomDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
