package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.utils.network.AuthInterceptor;

public final class ApplicationModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final ApplicationModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ApplicationModule_ProvideAuthInterceptorFactory(ApplicationModule module, Provider<AuthService> authServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(module, authServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideAuthInterceptorFactory create(ApplicationModule module, Provider<AuthService> authServiceProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ApplicationModule_ProvideAuthInterceptorFactory(module, authServiceProvider, preferencesHelperProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(ApplicationModule instance, AuthService authService, PreferencesHelper preferencesHelper) {
    return Preconditions.checkNotNull(instance.provideAuthInterceptor(authService, preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
