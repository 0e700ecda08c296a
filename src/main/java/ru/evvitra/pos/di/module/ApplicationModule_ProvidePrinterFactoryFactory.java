package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.print.AppPrinterFactory;
import ru.evvitra.pos.service.print.PrinterFactory;

public final class ApplicationModule_ProvidePrinterFactoryFactory implements Factory<PrinterFactory> {
  private final ApplicationModule module;

  private final Provider<AppPrinterFactory> appPrinterFactoryProvider;

  public ApplicationModule_ProvidePrinterFactoryFactory(ApplicationModule module, Provider<AppPrinterFactory> appPrinterFactoryProvider) {
    this.module = module;
    this.appPrinterFactoryProvider = appPrinterFactoryProvider;
  }

  @Override
  public PrinterFactory get() {
    return providePrinterFactory(module, appPrinterFactoryProvider.get());
  }

  public static ApplicationModule_ProvidePrinterFactoryFactory create(ApplicationModule module, Provider<AppPrinterFactory> appPrinterFactoryProvider) {
    return new ApplicationModule_ProvidePrinterFactoryFactory(module, appPrinterFactoryProvider);
  }

  public static PrinterFactory providePrinterFactory(ApplicationModule instance, AppPrinterFactory appPrinterFactory) {
    return Preconditions.checkNotNull(instance.providePrinterFactory(appPrinterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
