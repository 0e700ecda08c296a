/*
 * Binds UsbDevicesService by routing the AppUsbDevicesService from the held provider through
 * ApplicationModule.provideUsbDevicesService. The module and provider are set once at
 * construction. get() then resolves the provider and invokes the module on each call.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.usb.AppUsbDevicesService;
import ru.evvitra.pos.service.usb.UsbDevicesService;

public final class ApplicationModule_ProvideUsbDevicesServiceFactory implements Factory<UsbDevicesService> {
  private final ApplicationModule module;

  private final Provider<AppUsbDevicesService> appUsbDevicesServiceProvider;

  public ApplicationModule_ProvideUsbDevicesServiceFactory(ApplicationModule module,
      Provider<AppUsbDevicesService> appUsbDevicesServiceProvider) {
    this.module = module;
    this.appUsbDevicesServiceProvider = appUsbDevicesServiceProvider;
  }

  @Override
  public UsbDevicesService get() {
    // The AppUsbDevicesService is resolved before the module method runs. A null from the module
    // raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideUsbDevicesService(appUsbDevicesServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUsbDevicesServiceFactory create(ApplicationModule module,
      Provider<AppUsbDevicesService> appUsbDevicesServiceProvider) {
    return new ApplicationModule_ProvideUsbDevicesServiceFactory(module, appUsbDevicesServiceProvider);
  }

  /**
   * Direct call for a caller that holds both objects; it performs no provider lookup and has the
   * same null check.
   */
  public static UsbDevicesService provideUsbDevicesService(ApplicationModule instance,
      AppUsbDevicesService appUsbDevicesService) {
    return Preconditions.checkNotNull(instance.provideUsbDevicesService(appUsbDevicesService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
