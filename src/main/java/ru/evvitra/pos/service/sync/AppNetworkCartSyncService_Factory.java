/*
 * Builds AppNetworkCartSyncService for Dagger by calling its three-argument constructor and then
 * assigning the Gson field through AppNetworkCartSyncService_MembersInjector. The constructor
 * itself registers with EventBus, starts a thread and begins Near discovery, so all of that
 * happens before gson is assigned.
 */
package ru.evvitra.pos.service.sync;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.AppKassaService;

public final class AppNetworkCartSyncService_Factory implements Factory<AppNetworkCartSyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AppKassaService> appKassaServiceProvider;

  private final Provider<Gson> gsonProvider;

  public AppNetworkCartSyncService_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AppKassaService> appKassaServiceProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.appKassaServiceProvider = appKassaServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppNetworkCartSyncService get() {
    // Each get() call constructs a new service with its own thread, EventBus registration and
    // discovery.
    AppNetworkCartSyncService instance = newInstance(contextProvider.get(), preferencesHelperProvider.get(), appKassaServiceProvider.get());
    AppNetworkCartSyncService_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Stores the four providers without calling them.
   */
  public static AppNetworkCartSyncService_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AppKassaService> appKassaServiceProvider, Provider<Gson> gsonProvider) {
    return new AppNetworkCartSyncService_Factory(contextProvider, preferencesHelperProvider, appKassaServiceProvider, gsonProvider);
  }

  /**
   * Leaves gson null, so a caller using this method directly must set it afterwards.
   */
  public static AppNetworkCartSyncService newInstance(Context context,
      PreferencesHelper preferencesHelper, AppKassaService appKassaService) {
    return new AppNetworkCartSyncService(context, preferencesHelper, appKassaService);
  }
}
