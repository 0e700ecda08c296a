package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.auth.AppAuthService;
import ru.evvitra.pos.service.auth.AuthService;

public final class ApplicationModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ApplicationModule module;

  private final Provider<AppAuthService> appAuthServiceProvider;

  public ApplicationModule_ProvideAuthServiceFactory(ApplicationModule module, Provider<AppAuthService> appAuthServiceProvider) {
    this.module = module;
    this.appAuthServiceProvider = appAuthServiceProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(module, appAuthServiceProvider.get());
  }

  public static ApplicationModule_ProvideAuthServiceFactory create(ApplicationModule module, Provider<AppAuthService> appAuthServiceProvider) {
    return new ApplicationModule_ProvideAuthServiceFactory(module, appAuthServiceProvider);
  }

  public static AuthService provideAuthService(ApplicationModule instance, AppAuthService appAuthService) {
    return Preconditions.checkNotNull(instance.provideAuthService(appAuthService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
