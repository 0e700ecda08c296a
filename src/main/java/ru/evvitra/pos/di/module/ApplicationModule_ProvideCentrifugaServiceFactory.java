package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.centrifuga.AppCentrifugaService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;

public final class ApplicationModule_ProvideCentrifugaServiceFactory implements Factory<CentrifugaService> {
  private final ApplicationModule module;

  private final Provider<AppCentrifugaService> appCentrifugaServiceProvider;

  public ApplicationModule_ProvideCentrifugaServiceFactory(ApplicationModule module, Provider<AppCentrifugaService> appCentrifugaServiceProvider) {
    this.module = module;
    this.appCentrifugaServiceProvider = appCentrifugaServiceProvider;
  }

  @Override
  public CentrifugaService get() {
    return provideCentrifugaService(module, appCentrifugaServiceProvider.get());
  }

  public static ApplicationModule_ProvideCentrifugaServiceFactory create(ApplicationModule module, Provider<AppCentrifugaService> appCentrifugaServiceProvider) {
    return new ApplicationModule_ProvideCentrifugaServiceFactory(module, appCentrifugaServiceProvider);
  }

  public static CentrifugaService provideCentrifugaService(ApplicationModule instance, AppCentrifugaService appCentrifugaService) {
    return Preconditions.checkNotNull(instance.provideCentrifugaService(appCentrifugaService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
