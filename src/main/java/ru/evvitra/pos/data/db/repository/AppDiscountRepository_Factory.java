package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * A Dagger Factory for AppDiscountRepository. It keeps providers for DiscountDao and ModelMapper.
 * Each get() call fetches fresh values from both providers and passes them to a new repository.
 */
public final class AppDiscountRepository_Factory implements Factory<AppDiscountRepository> {
  private final Provider<DiscountDao> discountDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppDiscountRepository_Factory(Provider<DiscountDao> discountDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.discountDaoProvider = discountDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppDiscountRepository get() {
    // The dependencies are obtained from the providers at this point, not at factory construction.
    return new AppDiscountRepository(discountDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppDiscountRepository_Factory create(Provider<DiscountDao> discountDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppDiscountRepository_Factory(discountDaoProvider, modelMapperProvider);
  }

  /**
   * Creates the repository directly from instances the caller already holds, with no provider
   * involved.
   */
  public static AppDiscountRepository newInstance(DiscountDao discountDao, ModelMapper modelMapper) {
    return new AppDiscountRepository(discountDao, modelMapper);
  }
}
