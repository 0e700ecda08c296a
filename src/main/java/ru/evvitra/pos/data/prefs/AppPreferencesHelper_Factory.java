/*
 * Produces AppPreferencesHelper objects for Dagger. get() builds each helper from the context and
 * preference-file-name providers. It then sets the helper's gson field through
 * AppPreferencesHelper_MembersInjector, so the Gson instance is attached only after construction
 * has finished.
 */
package ru.evvitra.pos.data.prefs;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  private final Provider<Gson> gsonProvider;

  public AppPreferencesHelper_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    // The constructor receives only the context and file name, and gson is still unset while it
    // runs. Each get() call builds a new helper and does not cache it.
    AppPreferencesHelper instance = newInstance(contextProvider.get(), prefFileNameProvider.get());
    AppPreferencesHelper_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static AppPreferencesHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider) {
    return new AppPreferencesHelper_Factory(contextProvider, prefFileNameProvider, gsonProvider);
  }

  public static AppPreferencesHelper newInstance(Context context, String prefFileName) {
    return new AppPreferencesHelper(context, prefFileName);
  }
}
