package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.promo.AppPromoService;
import ru.evvitra.pos.service.promo.PromoService;

public final class ApplicationModule_ProvidePromoServiceFactory implements Factory<PromoService> {
  private final ApplicationModule module;

  private final Provider<AppPromoService> appPromoServiceProvider;

  public ApplicationModule_ProvidePromoServiceFactory(ApplicationModule module, Provider<AppPromoService> appPromoServiceProvider) {
    this.module = module;
    this.appPromoServiceProvider = appPromoServiceProvider;
  }

  @Override
  public PromoService get() {
    return providePromoService(module, appPromoServiceProvider.get());
  }

  public static ApplicationModule_ProvidePromoServiceFactory create(ApplicationModule module, Provider<AppPromoService> appPromoServiceProvider) {
    return new ApplicationModule_ProvidePromoServiceFactory(module, appPromoServiceProvider);
  }

  public static PromoService providePromoService(ApplicationModule instance, AppPromoService appPromoService) {
    return Preconditions.checkNotNull(instance.providePromoService(appPromoService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
