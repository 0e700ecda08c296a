/*
 * Builds AppMyNavigator instances for dependency injection with Dagger. create stores three
 * providers, and each get call reads a Context, a Cicerone router holder and a PreferencesHelper
 * from them, then hands them to newInstance, which calls the navigator's constructor. Whether
 * those values are shared between calls depends on how the providers are bound, not on this class.
 * newInstance can also be called directly with ready values, which skips the providers entirely.
 */
package ru.evvitra.pos.service.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppMyNavigator_Factory implements Factory<AppMyNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppMyNavigator_Factory(Provider<Context> contextProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppMyNavigator get() {
    // Providers are read in constructor-argument order on every call, and nothing is cached here,
    // so each get builds a new navigator.
    return newInstance(contextProvider.get(), ciceroneProvider.get(), preferencesHelperProvider.get());
  }

  public static AppMyNavigator_Factory create(Provider<Context> contextProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppMyNavigator_Factory(contextProvider, ciceroneProvider, preferencesHelperProvider);
  }

  // Static and provider-free, so both get and outside callers go through the same construction
  // path.
  public static AppMyNavigator newInstance(Context context, Cicerone<Router> cicerone,
      PreferencesHelper preferencesHelper) {
    return new AppMyNavigator(context, cicerone, preferencesHelper);
  }
}
