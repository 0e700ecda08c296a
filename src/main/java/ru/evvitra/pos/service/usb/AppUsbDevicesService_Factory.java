package ru.evvitra.pos.service.usb;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class AppUsbDevicesService_Factory implements Factory<AppUsbDevicesService> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<ScalesService> scalesServiceProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public AppUsbDevicesService_Factory(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<ScalesService> scalesServiceProvider, Provider<PrinterFactory> printerFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.scalesServiceProvider = scalesServiceProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppUsbDevicesService get() {
    return newInstance(contextProvider.get(), deviceRepositoryProvider.get(), schedulerFactoryProvider.get(), scalesServiceProvider.get(), printerFactoryProvider.get(), gsonProvider.get());
  }

  public static AppUsbDevicesService_Factory create(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<ScalesService> scalesServiceProvider, Provider<PrinterFactory> printerFactoryProvider,
      Provider<Gson> gsonProvider) {
    return new AppUsbDevicesService_Factory(contextProvider, deviceRepositoryProvider, schedulerFactoryProvider, scalesServiceProvider, printerFactoryProvider, gsonProvider);
  }

  public static AppUsbDevicesService newInstance(Context context,
      DeviceRepository deviceRepository, SchedulerFactory schedulerFactory,
      ScalesService scalesService, PrinterFactory printerFactory, Gson gson) {
    return new AppUsbDevicesService(context, deviceRepository, schedulerFactory, scalesService, printerFactory, gson);
  }
}
