package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * A Dagger Factory for AppIOEventRepository. It holds providers for the IOEventDao and
 * ModelMapper. On every get() call it asks each provider for an instance and constructs a new
 * repository with them.
 */
public final class AppIOEventRepository_Factory implements Factory<AppIOEventRepository> {
  private final Provider<IOEventDao> ioEventDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppIOEventRepository_Factory(Provider<IOEventDao> ioEventDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.ioEventDaoProvider = ioEventDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppIOEventRepository get() {
    // Both providers are read on each call, not when the factory is built.
    return new AppIOEventRepository(ioEventDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppIOEventRepository_Factory create(Provider<IOEventDao> ioEventDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppIOEventRepository_Factory(ioEventDaoProvider, modelMapperProvider);
  }

  /**
   * Builds the repository from the given instances directly, without consulting any provider.
   */
  public static AppIOEventRepository newInstance(IOEventDao ioEventDao, ModelMapper modelMapper) {
    return new AppIOEventRepository(ioEventDao, modelMapper);
  }
}
