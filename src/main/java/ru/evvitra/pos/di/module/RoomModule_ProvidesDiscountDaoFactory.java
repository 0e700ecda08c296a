package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.DiscountDao;

public final class RoomModule_ProvidesDiscountDaoFactory implements Factory<DiscountDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesDiscountDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DiscountDao get() {
    return providesDiscountDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesDiscountDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesDiscountDaoFactory(module, appDatabaseProvider);
  }

  public static DiscountDao providesDiscountDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesDiscountDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
