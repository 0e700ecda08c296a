/*
 * Makes SyncService injectable by passing the AppSyncService from the held provider through
 * ApplicationModule.provideSyncService. The constructor or create() fixes the module and provider.
 * get() then resolves the provider and calls the module each time.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.sync.AppSyncService;
import ru.evvitra.pos.service.sync.SyncService;

public final class ApplicationModule_ProvideSyncServiceFactory implements Factory<SyncService> {
  private final ApplicationModule module;

  private final Provider<AppSyncService> appSyncServiceProvider;

  public ApplicationModule_ProvideSyncServiceFactory(ApplicationModule module,
      Provider<AppSyncService> appSyncServiceProvider) {
    this.module = module;
    this.appSyncServiceProvider = appSyncServiceProvider;
  }

  @Override
  public SyncService get() {
    // The AppSyncService is resolved before the module runs, so any failure in building it
    // surfaces here. A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(module.provideSyncService(appSyncServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSyncServiceFactory create(ApplicationModule module,
      Provider<AppSyncService> appSyncServiceProvider) {
    return new ApplicationModule_ProvideSyncServiceFactory(module, appSyncServiceProvider);
  }

  /**
   * Direct route for a caller holding both objects: it skips the provider and keeps the same null
   * check.
   */
  public static SyncService provideSyncService(ApplicationModule instance,
      AppSyncService appSyncService) {
    return Preconditions.checkNotNull(instance.provideSyncService(appSyncService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
