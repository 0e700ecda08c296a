/*
 * Dagger members injector for App. It holds one provider for each injected field of App.
 * injectMembers asks each provider for a value and writes it straight into the matching field. The
 * static inject methods do the same field writes one at a time, which is why those App fields are
 * package-visible, not private.
 */
package ru.evvitra.pos;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public App_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, so generated component code can create the
   * injector without naming the constructor.
   */
  public static MembersInjector<App> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new App_MembersInjector(okHttpClientProvider, deviceRepositoryProvider, preferencesHelperProvider);
  }

  /**
   * Calls get() on every provider at each injection, so whether App shares instances with other
   * users depends on how each provider is scoped. Fields are set in the order client, repository,
   * preferences.
   */
  @Override
  public void injectMembers(App instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever the provider returned is stored as is.
   */
  public static void injectOkHttpClient(App instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectDeviceRepository(App instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectPreferencesHelper(App instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
