package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.scales.AppScalesService;
import ru.evvitra.pos.service.scales.ScalesService;

public final class ApplicationModule_ProvideScalesServiceFactory implements Factory<ScalesService> {
  private final ApplicationModule module;

  private final Provider<AppScalesService> appScalesServiceProvider;

  public ApplicationModule_ProvideScalesServiceFactory(ApplicationModule module, Provider<AppScalesService> appScalesServiceProvider) {
    this.module = module;
    this.appScalesServiceProvider = appScalesServiceProvider;
  }

  @Override
  public ScalesService get() {
    return provideScalesService(module, appScalesServiceProvider.get());
  }

  public static ApplicationModule_ProvideScalesServiceFactory create(ApplicationModule module, Provider<AppScalesService> appScalesServiceProvider) {
    return new ApplicationModule_ProvideScalesServiceFactory(module, appScalesServiceProvider);
  }

  public static ScalesService provideScalesService(ApplicationModule instance, AppScalesService appScalesService) {
    return Preconditions.checkNotNull(instance.provideScalesService(appScalesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
