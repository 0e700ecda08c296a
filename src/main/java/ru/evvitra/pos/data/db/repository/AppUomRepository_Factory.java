/*
 * Provides AppUomRepository to Dagger from providers of UomDao and ModelMapper.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppUomRepository_Factory implements Factory<AppUomRepository> {
  private final Provider<UomDao> uomDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppUomRepository_Factory(Provider<UomDao> uomDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.uomDaoProvider = uomDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppUomRepository get() {
    // Resolves both providers on every call and constructs a new repository, so no instance is
    // cached in this class.
    return newInstance(uomDaoProvider.get(), modelMapperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static AppUomRepository_Factory create(Provider<UomDao> uomDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppUomRepository_Factory(uomDaoProvider, modelMapperProvider);
  }

  /**
   * Builds directly from resolved dependencies and backs get().
   */
  public static AppUomRepository newInstance(UomDao uomDao, ModelMapper modelMapper) {
    return new AppUomRepository(uomDao, modelMapper);
  }
}
