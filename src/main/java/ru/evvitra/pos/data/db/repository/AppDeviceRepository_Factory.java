/*
 * A Dagger Factory for AppDeviceRepository. It holds providers for the DeviceDao and ModelMapper.
 * On every get() call it pulls one instance from each provider and constructs a new repository
 * from them.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppDeviceRepository_Factory implements Factory<AppDeviceRepository> {
  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppDeviceRepository_Factory(Provider<DeviceDao> deviceDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.deviceDaoProvider = deviceDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppDeviceRepository get() {
    return new AppDeviceRepository(deviceDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppDeviceRepository_Factory create(Provider<DeviceDao> deviceDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppDeviceRepository_Factory(deviceDaoProvider, modelMapperProvider);
  }

  /**
   * Constructs the repository from instances the caller already has, without using any provider.
   */
  public static AppDeviceRepository newInstance(DeviceDao DeviceDao, ModelMapper modelMapper) {
    return new AppDeviceRepository(DeviceDao, modelMapper);
  }
}
