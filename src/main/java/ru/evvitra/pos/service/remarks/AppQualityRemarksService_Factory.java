/*
 * Builds AppQualityRemarksService instances for the dependency injection graph and holds one
 * Provider per constructor argument. get resolves every provider at call time and constructs a new
 * service, which also starts that instance's own periodic sync schedule. create wraps providers
 * into a factory, and newInstance takes ready dependencies.
 */
package ru.evvitra.pos.service.remarks;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;

public final class AppQualityRemarksService_Factory implements Factory<AppQualityRemarksService> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppQualityRemarksService_Factory(Provider<Context> contextProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.authServiceProvider = authServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppQualityRemarksService get() {
    // Every call creates another service with its own executor, and dependencies are fetched from
    // the providers each time instead of being cached here.
    return new AppQualityRemarksService(contextProvider.get(), authServiceProvider.get(), apiHelperProvider.get(), preferencesHelperProvider.get());
  }

  public static AppQualityRemarksService_Factory create(Provider<Context> contextProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppQualityRemarksService_Factory(contextProvider, authServiceProvider, apiHelperProvider, preferencesHelperProvider);
  }

  /**
   * Skips the providers and passes the given objects straight to the constructor, with the same
   * scheduling side effect as get.
   */
  public static AppQualityRemarksService newInstance(Context context, AuthService authService,
      ApiHelper apiHelper, PreferencesHelper preferencesHelper) {
    return new AppQualityRemarksService(context, authService, apiHelper, preferencesHelper);
  }
}
