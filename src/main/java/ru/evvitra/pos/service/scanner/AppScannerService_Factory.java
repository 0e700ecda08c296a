/*
 * Supplies AppScannerService for dependency injection: get() takes a PreferencesHelper from the
 * held provider on each call and builds a new service, while newInstance builds one from an
 * instance directly.
 */
package ru.evvitra.pos.service.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AppScannerService_Factory implements Factory<AppScannerService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppScannerService_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppScannerService get() {
    // Each call yields a separate service with its own key buffer.
    return new AppScannerService(preferencesHelperProvider.get());
  }

  public static AppScannerService_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppScannerService_Factory(preferencesHelperProvider);
  }

  public static AppScannerService newInstance(PreferencesHelper preferencesHelper) {
    return new AppScannerService(preferencesHelper);
  }
}
