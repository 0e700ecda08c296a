package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.service.print.AppPrintService;
import ru.evvitra.pos.service.print.PrintService;

public final class ApplicationModule_ProvidePrintServiceFactory implements Factory<PrintService> {
  private final ApplicationModule module;

  private final Provider<AppPrintService> appPrintServiceProvider;

  public ApplicationModule_ProvidePrintServiceFactory(ApplicationModule module, Provider<AppPrintService> appPrintServiceProvider) {
    this.module = module;
    this.appPrintServiceProvider = appPrintServiceProvider;
  }

  @Override
  public PrintService get() {
    return providePrintService(module, appPrintServiceProvider.get());
  }

  public static ApplicationModule_ProvidePrintServiceFactory create(ApplicationModule module, Provider<AppPrintService> appPrintServiceProvider) {
    return new ApplicationModule_ProvidePrintServiceFactory(module, appPrintServiceProvider);
  }

  public static PrintService providePrintService(ApplicationModule instance, AppPrintService appPrintService) {
    return Preconditions.checkNotNull(instance.providePrintService(appPrintService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
