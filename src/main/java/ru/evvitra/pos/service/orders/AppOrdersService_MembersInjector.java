/*
 * Sets the three @Inject fields of AppOrdersService, shiftStorage, receiptRepository and
 * printService, from providers. injectMembers takes one value from each provider and assigns it,
 * and the static inject methods are also called by AppOrdersService_Factory right after
 * construction. The fields are package-private, so direct assignment works only from this same
 * package.
 */
package ru.evvitra.pos.service.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.print.PrintService;

public final class AppOrdersService_MembersInjector implements MembersInjector<AppOrdersService> {
  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<PrintService> printServiceProvider;

  public AppOrdersService_MembersInjector(
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PrintService> printServiceProvider) {
    this.shiftStorageProvider = shiftStorageProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.printServiceProvider = printServiceProvider;
  }

  public static MembersInjector<AppOrdersService> create(
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PrintService> printServiceProvider) {
    return new AppOrdersService_MembersInjector(
        shiftStorageProvider, receiptRepositoryProvider, printServiceProvider);
  }

  @Override
  public void injectMembers(AppOrdersService instance) {
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectPrintService(instance, printServiceProvider.get());
  }

  /**
   * Direct field write; it replaces whatever value the field held.
   */
  public static void injectShiftStorage(
      AppOrdersService instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static void injectReceiptRepository(
      AppOrdersService instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectPrintService(
      AppOrdersService instance, PrintService printService) {
    instance.printService = printService;
  }
}
