/*
 * Provides AppUserRepository to Dagger from providers of UserDao and ModelMapper.
 */
package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppUserRepository_Factory implements Factory<AppUserRepository> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppUserRepository_Factory(Provider<UserDao> userDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppUserRepository get() {
    // Each call pulls both dependencies from their providers again and constructs a new
    // repository.
    return newInstance(userDaoProvider.get(), modelMapperProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved here.
   */
  public static AppUserRepository_Factory create(Provider<UserDao> userDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppUserRepository_Factory(userDaoProvider, modelMapperProvider);
  }

  /**
   * Constructs from already-resolved dependencies; get() delegates here.
   */
  public static AppUserRepository newInstance(UserDao UserDao, ModelMapper modelMapper) {
    return new AppUserRepository(UserDao, modelMapper);
  }
}
