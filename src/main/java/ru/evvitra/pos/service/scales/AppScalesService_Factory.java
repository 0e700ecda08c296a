/*
 * Builds AppScalesService instances for the dependency injection graph from one Provider per
 * constructor argument. Each get call resolves all five providers and constructs a new service,
 * which registers itself on the default EventBus and starts a scale reset. create wraps providers
 * into a factory, and newInstance takes ready dependencies.
 */
package ru.evvitra.pos.service.scales;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class AppScalesService_Factory implements Factory<AppScalesService> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppScalesService_Factory(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<Gson> gsonProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppScalesService get() {
    // Dependencies are fetched from the providers on every call rather than cached in the factory,
    // and each result is a separate service with its own EventBus registration.
    return new AppScalesService(contextProvider.get(), deviceRepositoryProvider.get(), schedulerFactoryProvider.get(), gsonProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Static way to get a factory from a set of providers, equivalent to calling the constructor.
   */
  public static AppScalesService_Factory create(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<Gson> gsonProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppScalesService_Factory(contextProvider, deviceRepositoryProvider, schedulerFactoryProvider, gsonProvider, preferencesHelperProvider);
  }

  /**
   * Skips the providers and builds the service directly from the given objects, with the same
   * constructor side effects as get.
   */
  public static AppScalesService newInstance(Context context, DeviceRepository deviceRepository,
      SchedulerFactory schedulerFactory, Gson gson, PreferencesHelper preferencesHelper) {
    return new AppScalesService(context, deviceRepository, schedulerFactory, gson, preferencesHelper);
  }
}
