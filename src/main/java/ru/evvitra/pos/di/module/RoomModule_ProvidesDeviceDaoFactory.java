package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.DeviceDao;

public final class RoomModule_ProvidesDeviceDaoFactory implements Factory<DeviceDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesDeviceDaoFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeviceDao get() {
    return providesDeviceDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesDeviceDaoFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesDeviceDaoFactory(module, appDatabaseProvider);
  }

  public static DeviceDao providesDeviceDao(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesDeviceDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
