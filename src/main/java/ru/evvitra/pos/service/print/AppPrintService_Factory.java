/*
 * Dagger factory for AppPrintService. It builds the service with its empty constructor and then
 * fills the three injected fields from their providers. Each get call yields a new instance with
 * fresh provider lookups.
 */
package ru.evvitra.pos.service.print;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AppPrintService_Factory implements Factory<AppPrintService> {
  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public AppPrintService_Factory(Provider<PrinterFactory> printerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.printerFactoryProvider = printerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public AppPrintService get() {
    // The constructor takes no arguments, so the dependencies are set afterwards through the
    // members injector's static setters.
    AppPrintService instance = newInstance();
    AppPrintService_MembersInjector.injectPrinterFactory(instance, printerFactoryProvider.get());
    AppPrintService_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    AppPrintService_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    return instance;
  }

  public static AppPrintService_Factory create(Provider<PrinterFactory> printerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new AppPrintService_Factory(printerFactoryProvider, preferencesHelperProvider, receiptRepositoryProvider);
  }

  /**
   * Returns a bare instance whose injected fields are still null.
   */
  public static AppPrintService newInstance() {
    return new AppPrintService();
  }
}
