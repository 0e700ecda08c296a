package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.AppKassaService;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ApplicationModule_ProvideKassaServiceFactory implements Factory<KassaService> {
  private final ApplicationModule module;

  private final Provider<AppKassaService> appKassaServiceProvider;

  public ApplicationModule_ProvideKassaServiceFactory(ApplicationModule module, Provider<AppKassaService> appKassaServiceProvider) {
    this.module = module;
    this.appKassaServiceProvider = appKassaServiceProvider;
  }

  @Override
  public KassaService get() {
    return provideKassaService(module, appKassaServiceProvider.get());
  }

  public static ApplicationModule_ProvideKassaServiceFactory create(ApplicationModule module, Provider<AppKassaService> appKassaServiceProvider) {
    return new ApplicationModule_ProvideKassaServiceFactory(module, appKassaServiceProvider);
  }

  public static KassaService provideKassaService(ApplicationModule instance, AppKassaService appKassaService) {
    return Preconditions.checkNotNull(instance.provideKassaService(appKassaService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
