/*
 * Builds AppCrptService instances for Dagger. get() calls the constructor with the context,
 * preferences and Gson providers. It then sets the crptApiHelper field through the members
 * injector, so the helper is assigned only after construction.
 */
package ru.evvitra.pos.service.marking;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.CrptApiHelper;

public final class AppCrptService_Factory implements Factory<AppCrptService> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrptApiHelper> crptApiHelperProvider;

  public AppCrptService_Factory(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider, Provider<CrptApiHelper> crptApiHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.gsonProvider = gsonProvider;
    this.crptApiHelperProvider = crptApiHelperProvider;
  }

  @Override
  public AppCrptService get() {
    // get() caches nothing: each call creates a new service and asks every provider once.
    AppCrptService instance = new AppCrptService(contextProvider.get(), preferencesHelperProvider.get(), gsonProvider.get());
    // The constructor does not take the API helper, so it has to be set here; skipping this step
    // leaves crptApiHelper unset on the returned service.
    AppCrptService_MembersInjector.injectCrptApiHelper(instance, crptApiHelperProvider.get());
    return instance;
  }

  public static AppCrptService_Factory create(
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Gson> gsonProvider, Provider<CrptApiHelper> crptApiHelperProvider) {
    return new AppCrptService_Factory(
        contextProvider, preferencesHelperProvider, gsonProvider, crptApiHelperProvider);
  }

  /**
   * Creates the service from constructor arguments only; unlike get(), it does not set the
   * crptApiHelper field.
   */
  public static AppCrptService newInstance(
      Context context, PreferencesHelper preferencesHelper, Gson gson) {
    return new AppCrptService(context, preferencesHelper, gson);
  }
}
