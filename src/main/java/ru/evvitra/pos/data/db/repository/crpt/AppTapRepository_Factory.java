/*
 * Dagger factory for AppTapRepository. Each get pulls a TapDao and a ModelMapper from their
 * providers and builds a new repository. create wraps the providers, and newInstance calls the
 * constructor directly.
 */
package ru.evvitra.pos.data.db.repository.crpt;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

public final class AppTapRepository_Factory implements Factory<AppTapRepository> {
  private final Provider<TapDao> tapDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppTapRepository_Factory(Provider<TapDao> tapDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.tapDaoProvider = tapDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppTapRepository get() {
    // The providers are asked on every call, so each repository gets whatever instances they
    // return at that moment.
    return newInstance(tapDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppTapRepository_Factory create(Provider<TapDao> tapDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppTapRepository_Factory(tapDaoProvider, modelMapperProvider);
  }

  public static AppTapRepository newInstance(TapDao tapDao, ModelMapper modelMapper) {
    return new AppTapRepository(tapDao, modelMapper);
  }
}
