/*
 * Assigns a Gson instance to the gson field of an existing AppPreferencesHelper. injectMembers
 * takes the value from its provider, and AppPreferencesHelper_Factory calls the static injectGson
 * right after construction.
 */
package ru.evvitra.pos.data.prefs;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPreferencesHelper_MembersInjector implements MembersInjector<AppPreferencesHelper> {
  private final Provider<Gson> gsonProvider;

  public AppPreferencesHelper_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AppPreferencesHelper> create(Provider<Gson> gsonProvider) {
    return new AppPreferencesHelper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AppPreferencesHelper instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(AppPreferencesHelper instance, Gson gson) {
    // This is a direct field write, so gson cannot be private in AppPreferencesHelper.
    instance.gson = gson;
  }
}
