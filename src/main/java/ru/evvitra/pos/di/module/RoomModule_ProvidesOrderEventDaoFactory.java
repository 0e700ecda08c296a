package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.OrderEventDao;

public final class RoomModule_ProvidesOrderEventDaoFactory implements Factory<OrderEventDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesOrderEventDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OrderEventDao get() {
    return providesOrderEventDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesOrderEventDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesOrderEventDaoFactory(module, appDatabaseProvider);
  }

  public static OrderEventDao providesOrderEventDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesOrderEventDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
