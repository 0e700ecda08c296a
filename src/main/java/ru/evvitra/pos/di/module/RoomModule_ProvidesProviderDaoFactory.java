package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.ProviderDao;

public final class RoomModule_ProvidesProviderDaoFactory implements Factory<ProviderDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesProviderDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProviderDao get() {
    return providesProviderDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesProviderDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesProviderDaoFactory(module, appDatabaseProvider);
  }

  public static ProviderDao providesProviderDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesProviderDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
