/*
 * Builds AppAnalyticsService for Dagger from six providers, one for each constructor argument. get
 * pulls a value from every provider and calls the constructor. Each call therefore makes a
 * separate service with its own sender thread and its own EventBus registration. create only wraps
 * the providers, and newInstance does the same construction from values that are already resolved.
 */
package ru.evvitra.pos.service.analytics;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.IOEventRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;

public final class AppAnalyticsService_Factory implements Factory<AppAnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<IOEventRepository> ioEventRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get.
   */
  public AppAnalyticsService_Factory(
      Provider<Context> contextProvider,
      Provider<IOEventRepository> ioEventRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthService> authServiceProvider) {
    this.contextProvider = contextProvider;
    this.ioEventRepositoryProvider = ioEventRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.gsonProvider = gsonProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AppAnalyticsService get() {
    return new AppAnalyticsService(
        contextProvider.get(),
        ioEventRepositoryProvider.get(),
        apiHelperProvider.get(),
        preferencesHelperProvider.get(),
        gsonProvider.get(),
        authServiceProvider.get());
  }

  public static AppAnalyticsService_Factory create(
      Provider<Context> contextProvider,
      Provider<IOEventRepository> ioEventRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthService> authServiceProvider) {
    return new AppAnalyticsService_Factory(
        contextProvider,
        ioEventRepositoryProvider,
        apiHelperProvider,
        preferencesHelperProvider,
        gsonProvider,
        authServiceProvider);
  }

  /**
   * Bypasses the providers, but the constructor still schedules the sender task and registers on
   * the EventBus.
   */
  public static AppAnalyticsService newInstance(
      Context context,
      IOEventRepository ioEventRepository,
      ApiHelper apiHelper,
      PreferencesHelper preferencesHelper,
      Gson gson,
      AuthService authService) {
    return new AppAnalyticsService(
        context, ioEventRepository, apiHelper, preferencesHelper, gson, authService);
  }
}
