package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.egais.AppEgaisService;
import ru.evvitra.pos.service.egais.EgaisService;

public final class ApplicationModule_ProvideEgaisServiceFactory implements Factory<EgaisService> {
  private final ApplicationModule module;

  private final Provider<AppEgaisService> appEgaisServiceProvider;

  public ApplicationModule_ProvideEgaisServiceFactory(ApplicationModule module, Provider<AppEgaisService> appEgaisServiceProvider) {
    this.module = module;
    this.appEgaisServiceProvider = appEgaisServiceProvider;
  }

  @Override
  public EgaisService get() {
    return provideEgaisService(module, appEgaisServiceProvider.get());
  }

  public static ApplicationModule_ProvideEgaisServiceFactory create(ApplicationModule module, Provider<AppEgaisService> appEgaisServiceProvider) {
    return new ApplicationModule_ProvideEgaisServiceFactory(module, appEgaisServiceProvider);
  }

  public static EgaisService provideEgaisService(ApplicationModule instance, AppEgaisService appEgaisService) {
    return Preconditions.checkNotNull(instance.provideEgaisService(appEgaisService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
