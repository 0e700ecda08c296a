package ru.evvitra.pos.data.db.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.modelmapper.ModelMapper;

/**
 * Dagger factory for AppPromoRepository. get() asks the dao and mapper providers on every call and
 * builds a new repository. create stores the providers, while newInstance takes ready-made
 * dependencies.
 */
public final class AppPromoRepository_Factory implements Factory<AppPromoRepository> {
  private final Provider<PromoDao> promoDaoProvider;

  private final Provider<ModelMapper> modelMapperProvider;

  public AppPromoRepository_Factory(Provider<PromoDao> promoDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    this.promoDaoProvider = promoDaoProvider;
    this.modelMapperProvider = modelMapperProvider;
  }

  @Override
  public AppPromoRepository get() {
    // Each call requests fresh values from both providers; no instance is kept here.
    return new AppPromoRepository(promoDaoProvider.get(), modelMapperProvider.get());
  }

  public static AppPromoRepository_Factory create(Provider<PromoDao> promoDaoProvider,
      Provider<ModelMapper> modelMapperProvider) {
    return new AppPromoRepository_Factory(promoDaoProvider, modelMapperProvider);
  }

  public static AppPromoRepository newInstance(PromoDao promoDao, ModelMapper modelMapper) {
    return new AppPromoRepository(promoDao, modelMapper);
  }
}
