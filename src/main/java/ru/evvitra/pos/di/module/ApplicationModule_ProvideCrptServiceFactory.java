package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.marking.AppCrptService;
import ru.evvitra.pos.service.marking.CrptService;

public final class ApplicationModule_ProvideCrptServiceFactory implements Factory<CrptService> {
  private final ApplicationModule module;

  private final Provider<AppCrptService> appCrptServiceProvider;

  public ApplicationModule_ProvideCrptServiceFactory(ApplicationModule module, Provider<AppCrptService> appCrptServiceProvider) {
    this.module = module;
    this.appCrptServiceProvider = appCrptServiceProvider;
  }

  @Override
  public CrptService get() {
    return provideCrptService(module, appCrptServiceProvider.get());
  }

  public static ApplicationModule_ProvideCrptServiceFactory create(ApplicationModule module, Provider<AppCrptService> appCrptServiceProvider) {
    return new ApplicationModule_ProvideCrptServiceFactory(module, appCrptServiceProvider);
  }

  public static CrptService provideCrptService(ApplicationModule instance, AppCrptService appCrptService) {
    return Preconditions.checkNotNull(instance.provideCrptService(appCrptService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
