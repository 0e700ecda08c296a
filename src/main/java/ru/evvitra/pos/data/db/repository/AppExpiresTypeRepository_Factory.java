package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * A Dagger Factory for AppExpiresTypeRepository. It stores providers for the ExpiresTypeDao and
 * ModelMapper. Every get() call reads both providers and builds a separate repository, so any
 * reuse of the DAO or mapper is decided by those providers.
 */
public final class AppExpiresTypeRepository_Factory implements Factory<AppExpiresTypeRepository> {
  private final Provider<ExpiresTypeDao> expiresTypeDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppExpiresTypeRepository_Factory(Provider<ExpiresTypeDao> expiresTypeDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.expiresTypeDaoProvider = expiresTypeDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppExpiresTypeRepository get() {
    // Calls each provider on every request, so the factory itself caches nothing.
    return new AppExpiresTypeRepository(expiresTypeDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppExpiresTypeRepository_Factory create(
      Provider<ExpiresTypeDao> expiresTypeDaoProvider, Provider<ModelMapper> modelMapperProvider) {
    return new AppExpiresTypeRepository_Factory(expiresTypeDaoProvider, modelMapperProvider);
  }

  /**
   * Builds the repository from given instances directly, without any provider lookup.
   */
  public static AppExpiresTypeRepository newInstance(ExpiresTypeDao ExpiresTypeDao,
      ModelMapper modelMapper) {
    return new AppExpiresTypeRepository(ExpiresTypeDao, modelMapper);
  }
}
