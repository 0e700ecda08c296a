/*
 * Dagger members injector that sets AppPrintService's package-visible printerFactory,
 * preferencesHelper and receiptRepository fields. Either injectMembers pulls all three from its
 * providers, or the static setters take ready values, as AppPrintService_Factory uses them. The
 * service's print loop reads these fields, so they must be set before start runs it.
 */
package ru.evvitra.pos.service.print;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AppPrintService_MembersInjector implements MembersInjector<AppPrintService> {
  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public AppPrintService_MembersInjector(Provider<PrinterFactory> printerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.printerFactoryProvider = printerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  public static MembersInjector<AppPrintService> create(
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider) {
    return new AppPrintService_MembersInjector(printerFactoryProvider, preferencesHelperProvider, receiptRepositoryProvider);
  }

  @Override
  public void injectMembers(AppPrintService instance) {
    injectPrinterFactory(instance, printerFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
  }

  /**
   * Static so the factory can set one field without building an injector.
   */
  public static void injectPrinterFactory(AppPrintService instance,
      PrinterFactory printerFactory) {
    instance.printerFactory = printerFactory;
  }

  public static void injectPreferencesHelper(AppPrintService instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectReceiptRepository(AppPrintService instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }
}
