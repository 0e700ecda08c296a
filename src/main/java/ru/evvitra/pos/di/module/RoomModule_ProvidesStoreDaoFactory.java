package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.StoreDao;

public final class RoomModule_ProvidesStoreDaoFactory implements Factory<StoreDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesStoreDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StoreDao get() {
    return providesStoreDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesStoreDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesStoreDaoFactory(module, appDatabaseProvider);
  }

  public static StoreDao providesStoreDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesStoreDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
