/*
 * Dagger factory that builds AppCentrifugaService from providers for the context, the preferences
 * helper and Gson. get() pulls a value from each provider on every call and passes them to the
 * constructor through newInstance, so each call yields a new service object. create() only wraps
 * the three providers. newInstance() lets callers construct the service from values they already
 * hold.
 */
package ru.evvitra.pos.service.centrifuga;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AppCentrifugaService_Factory implements Factory<AppCentrifugaService> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Gson> gsonProvider;

  public AppCentrifugaService_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppCentrifugaService get() {
    // Provider values are passed in the constructor's parameter order: context, preferences
    // helper, Gson.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get(), gsonProvider.get());
  }

  public static AppCentrifugaService_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<Gson> gsonProvider) {
    return new AppCentrifugaService_Factory(contextProvider, preferencesHelperProvider, gsonProvider);
  }

  public static AppCentrifugaService newInstance(Context context,
      PreferencesHelper preferencesHelper, Gson gson) {
    return new AppCentrifugaService(context, preferencesHelper, gson);
  }
}
