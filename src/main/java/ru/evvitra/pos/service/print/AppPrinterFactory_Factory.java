/*
 * Dagger factory for AppPrinterFactory. It holds a provider for each of the five constructor
 * arguments: context, preferences, device repository, Gson and the HTTP client. Each get call
 * builds a new instance, with no caching here.
 */
package ru.evvitra.pos.service.print;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AppPrinterFactory_Factory implements Factory<AppPrinterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppPrinterFactory_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Calls every provider on each get, in the constructor's parameter order.
   */
  @Override
  public AppPrinterFactory get() {
    return newInstance(contextProvider.get(), preferencesHelperProvider.get(), deviceRepositoryProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppPrinterFactory_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppPrinterFactory_Factory(contextProvider, preferencesHelperProvider, deviceRepositoryProvider, gsonProvider, okHttpClientProvider);
  }

  /**
   * Builds the factory directly from ready values, with the same argument order as the injected
   * constructor.
   */
  public static AppPrinterFactory newInstance(Context context,
      PreferencesHelper preferencesHelper, DeviceRepository deviceRepository, Gson gson,
      OkHttpClient okHttpClient) {
    return new AppPrinterFactory(context, preferencesHelper, deviceRepository, gson, okHttpClient);
  }
}
