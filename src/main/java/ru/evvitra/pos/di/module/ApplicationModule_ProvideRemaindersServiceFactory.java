package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.remainders.AppRemaindersService;
import ru.evvitra.pos.service.remainders.RemaindersService;

public final class ApplicationModule_ProvideRemaindersServiceFactory implements Factory<RemaindersService> {
  private final ApplicationModule module;

  private final Provider<AppRemaindersService> appRemaindersServiceProvider;

  public ApplicationModule_ProvideRemaindersServiceFactory(ApplicationModule module, Provider<AppRemaindersService> appRemaindersServiceProvider) {
    this.module = module;
    this.appRemaindersServiceProvider = appRemaindersServiceProvider;
  }

  @Override
  public RemaindersService get() {
    return provideRemaindersService(module, appRemaindersServiceProvider.get());
  }

  public static ApplicationModule_ProvideRemaindersServiceFactory create(ApplicationModule module, Provider<AppRemaindersService> appRemaindersServiceProvider) {
    return new ApplicationModule_ProvideRemaindersServiceFactory(module, appRemaindersServiceProvider);
  }

  public static RemaindersService provideRemaindersService(ApplicationModule instance, AppRemaindersService appRemaindersService) {
    return Preconditions.checkNotNull(instance.provideRemaindersService(appRemaindersService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
