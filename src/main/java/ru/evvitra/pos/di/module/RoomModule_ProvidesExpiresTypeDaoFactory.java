package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.ExpiresTypeDao;

public final class RoomModule_ProvidesExpiresTypeDaoFactory implements Factory<ExpiresTypeDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesExpiresTypeDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ExpiresTypeDao get() {
    return providesExpiresTypeDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesExpiresTypeDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesExpiresTypeDaoFactory(module, appDatabaseProvider);
  }

  public static ExpiresTypeDao providesExpiresTypeDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesExpiresTypeDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
