/*
 * Builds AppEgaisService instances for Dagger. The factory keeps one Context provider and one
 * PreferencesHelper provider, and each get() call takes one value from each and passes both to the
 * AppEgaisService constructor.
 */
package ru.evvitra.pos.service.egais;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AppEgaisService_Factory implements Factory<AppEgaisService> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppEgaisService_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppEgaisService get() {
    // Both providers are asked again on every call, so whether instances share a Context or helper
    // depends on how those providers are scoped.
    return new AppEgaisService(contextProvider.get(), preferencesHelperProvider.get());
  }

  public static AppEgaisService_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppEgaisService_Factory(contextProvider, preferencesHelperProvider);
  }

  public static AppEgaisService newInstance(Context context, PreferencesHelper preferencesHelper) {
    return new AppEgaisService(context, preferencesHelper);
  }
}
