/*
 * Creates AppStoreRepository for Dagger from providers of StoreDao and ModelMapper.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppStoreRepository_Factory implements Factory<AppStoreRepository> {
  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppStoreRepository_Factory(Provider<StoreDao> storeDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.storeDaoProvider = storeDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppStoreRepository get() {
    // Pulls both dependencies from their providers on every call and constructs a new repository
    // each time.
    return newInstance(storeDaoProvider.get(), modelMapperProvider.get());
  }

  /**
   * Only wraps the two providers; no dependency is resolved at this point.
   */
  public static AppStoreRepository_Factory create(Provider<StoreDao> storeDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppStoreRepository_Factory(storeDaoProvider, modelMapperProvider);
  }

  /**
   * Builds straight from resolved objects; get() routes through here so the constructor call
   * appears once.
   */
  public static AppStoreRepository newInstance(StoreDao StoreDao, ModelMapper modelMapper) {
    return new AppStoreRepository(StoreDao, modelMapper);
  }
}
