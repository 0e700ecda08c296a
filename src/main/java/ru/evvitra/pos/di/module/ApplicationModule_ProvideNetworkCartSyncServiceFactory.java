package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.sync.AppNetworkCartSyncService;
import ru.evvitra.pos.service.sync.NetworkCartSyncService;

public final class ApplicationModule_ProvideNetworkCartSyncServiceFactory implements Factory<NetworkCartSyncService> {
  private final ApplicationModule module;

  private final Provider<AppNetworkCartSyncService> appNetworkCartSyncServiceProvider;

  public ApplicationModule_ProvideNetworkCartSyncServiceFactory(ApplicationModule module, Provider<AppNetworkCartSyncService> appNetworkCartSyncServiceProvider) {
    this.module = module;
    this.appNetworkCartSyncServiceProvider = appNetworkCartSyncServiceProvider;
  }

  @Override
  public NetworkCartSyncService get() {
    return provideNetworkCartSyncService(module, appNetworkCartSyncServiceProvider.get());
  }

  public static ApplicationModule_ProvideNetworkCartSyncServiceFactory create(ApplicationModule module, Provider<AppNetworkCartSyncService> appNetworkCartSyncServiceProvider) {
    return new ApplicationModule_ProvideNetworkCartSyncServiceFactory(module, appNetworkCartSyncServiceProvider);
  }

  public static NetworkCartSyncService provideNetworkCartSyncService(ApplicationModule instance, AppNetworkCartSyncService appNetworkCartSyncService) {
    return Preconditions.checkNotNull(instance.provideNetworkCartSyncService(appNetworkCartSyncService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
