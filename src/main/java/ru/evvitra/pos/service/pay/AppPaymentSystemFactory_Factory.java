/*
 * Builds AppPaymentSystemFactory from providers in two steps. It calls the constructor with the
 * context, repository, scheduler factory and HTTP client, then sets Gson through the members
 * injector. Each call to get reads the providers again and creates a new instance.
 */
package ru.evvitra.pos.service.pay;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class AppPaymentSystemFactory_Factory implements Factory<AppPaymentSystemFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<OkHttpClient> noAuthHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppPaymentSystemFactory_Factory(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<OkHttpClient> noAuthHttpClientProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.noAuthHttpClientProvider = noAuthHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppPaymentSystemFactory get() {
    // The instance is created before gson is set. The constructor has already scheduled reset, and
    // reset reads gson only inside its scheduled action.
    AppPaymentSystemFactory instance =
        newInstance(contextProvider.get(), deviceRepositoryProvider.get(), schedulerFactoryProvider.get(), noAuthHttpClientProvider.get());
    AppPaymentSystemFactory_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no factory instance is built until get is called.
   */
  public static AppPaymentSystemFactory_Factory create(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<OkHttpClient> noAuthHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppPaymentSystemFactory_Factory(contextProvider, deviceRepositoryProvider, schedulerFactoryProvider, noAuthHttpClientProvider, gsonProvider);
  }

  /**
   * Performs constructor injection only, so a caller using this alone must set gson separately.
   */
  public static AppPaymentSystemFactory newInstance(Context context,
      DeviceRepository deviceRepository, SchedulerFactory schedulerFactory, OkHttpClient noAuthHttpClient) {
    return new AppPaymentSystemFactory(context, deviceRepository, schedulerFactory, noAuthHttpClient);
  }
}
