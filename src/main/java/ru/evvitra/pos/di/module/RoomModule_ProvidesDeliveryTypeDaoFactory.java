package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.DeliveryTypeDao;

public final class RoomModule_ProvidesDeliveryTypeDaoFactory implements Factory<DeliveryTypeDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesDeliveryTypeDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeliveryTypeDao get() {
    return providesDeliveryTypeDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesDeliveryTypeDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesDeliveryTypeDaoFactory(module, appDatabaseProvider);
  }

  public static DeliveryTypeDao providesDeliveryTypeDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesDeliveryTypeDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
