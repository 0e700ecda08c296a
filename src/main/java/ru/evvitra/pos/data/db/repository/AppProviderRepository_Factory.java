package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * Dagger factory for AppProviderRepository, with Provider here meaning javax.inject.Provider.
 * get() takes a value from both providers on every call and returns a new repository. create only
 * stores the providers, and newInstance uses the dependencies passed to it.
 */
public final class AppProviderRepository_Factory implements Factory<AppProviderRepository> {
  private final Provider<ProviderDao> providerDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppProviderRepository_Factory(Provider<ProviderDao> providerDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.providerDaoProvider = providerDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppProviderRepository get() {
    // The dao comes first, then the mapper, to match the constructor; nothing is cached between
    // calls.
    return new AppProviderRepository(providerDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppProviderRepository_Factory create(
      Provider<ProviderDao> providerDaoProvider, Provider<ModelMapper> modelMapperProvider) {
    return new AppProviderRepository_Factory(providerDaoProvider, modelMapperProvider);
  }

  /**
   * The parameter keeps the repository's ProviderDao name, and it is passed straight to the
   * constructor.
   */
  public static AppProviderRepository newInstance(ProviderDao ProviderDao, ModelMapper modelMapper) {
    return new AppProviderRepository(ProviderDao, modelMapper);
  }
}
