/*
 * Wraps RoomModule.DeviceRepository as a Dagger Factory, turning each AppDeviceRepository from the
 * provider into the DeviceRepository binding.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.AppDeviceRepository;
import ru.evvitra.pos.data.db.repository.DeviceRepository;

public final class RoomModule_DeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final RoomModule module;

  /**
   * Source of the implementation. It is queried on every get() and never at construction time.
   */
  private final Provider<AppDeviceRepository> appUserRepositoryProvider;

  public RoomModule_DeviceRepositoryFactory(RoomModule module,
      Provider<AppDeviceRepository> appUserRepositoryProvider) {
    this.module = module;
    this.appUserRepositoryProvider = appUserRepositoryProvider;
  }

  @Override
  public DeviceRepository get() {
    return DeviceRepository(module, appUserRepositoryProvider.get());
  }

  public static RoomModule_DeviceRepositoryFactory create(RoomModule module,
      Provider<AppDeviceRepository> appUserRepositoryProvider) {
    return new RoomModule_DeviceRepositoryFactory(module, appUserRepositoryProvider);
  }

  /**
   * Delegates to the module instance. Since that method returns its argument, a
   * NullPointerException here means the provider itself supplied null.
   */
  public static DeviceRepository DeviceRepository(RoomModule instance,
      AppDeviceRepository appUserRepository) {
    return Preconditions.checkNotNull(instance.DeviceRepository(appUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
