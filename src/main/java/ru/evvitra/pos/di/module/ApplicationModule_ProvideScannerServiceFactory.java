/*
 * Supplies the ScannerService binding to Dagger by passing an AppScannerService from the held
 * provider through ApplicationModule.provideScannerService. The Factory's get() is the path used
 * for injection. The static provideScannerService reaches the same module method with the same
 * null check when the caller already has both objects.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.scanner.AppScannerService;
import ru.evvitra.pos.service.scanner.ScannerService;

public final class ApplicationModule_ProvideScannerServiceFactory implements Factory<ScannerService> {
  private final ApplicationModule module;

  private final Provider<AppScannerService> appScannerServiceProvider;

  public ApplicationModule_ProvideScannerServiceFactory(ApplicationModule module,
      Provider<AppScannerService> appScannerServiceProvider) {
    this.module = module;
    this.appScannerServiceProvider = appScannerServiceProvider;
  }

  @Override
  public ScannerService get() {
    // The provider is queried on each call, so that provider's own binding decides whether the
    // same scanner comes back. If the module returns null, checkNotNull throws a
    // NullPointerException with this message instead of injecting null.
    return Preconditions.checkNotNull(module.provideScannerService(appScannerServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideScannerServiceFactory create(ApplicationModule module,
      Provider<AppScannerService> appScannerServiceProvider) {
    return new ApplicationModule_ProvideScannerServiceFactory(module, appScannerServiceProvider);
  }

  /**
   * Needs no provider: the caller passes the AppScannerService directly.
   */
  public static ScannerService provideScannerService(ApplicationModule instance,
      AppScannerService appScannerService) {
    return Preconditions.checkNotNull(instance.provideScannerService(appScannerService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
