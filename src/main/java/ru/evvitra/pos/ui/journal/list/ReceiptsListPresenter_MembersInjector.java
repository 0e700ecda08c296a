/*
 * Assigns the four package-visible @Inject fields of an already constructed ReceiptsListPresenter.
 * injectMembers draws one value from each provider and passes it to a static setter, and those
 * same setters are called directly by the presenter's factory right after construction. Living in
 * the presenter's package is what lets the setters write the package-private fields.
 */
package ru.evvitra.pos.ui.journal.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.print.PrintService;

@SuppressWarnings("unused")
public final class ReceiptsListPresenter_MembersInjector<V extends ReceiptsListMvpView> implements MembersInjector<ReceiptsListPresenter<V>> {
  /**
   * One provider per injected field, held until injectMembers asks for values.
   */
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ReceiptsListPresenter_MembersInjector(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.printServiceProvider = printServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends ReceiptsListMvpView> MembersInjector<ReceiptsListPresenter<V>> create(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ReceiptsListPresenter_MembersInjector<V>(receiptRepositoryProvider, kassaServiceProvider, printServiceProvider, preferencesHelperProvider);
  }

  /**
   * Each call pulls fresh values from every provider, so injecting the same instance twice
   * replaces all four fields.
   */
  @Override
  public void injectMembers(ReceiptsListPresenter<V> instance) {
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPrintService(instance, printServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Plain field assignments with no checks; a null argument leaves the field null.
   */
  public static <V extends ReceiptsListMvpView> void injectReceiptRepository(
      ReceiptsListPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static <V extends ReceiptsListMvpView> void injectKassaService(
      ReceiptsListPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ReceiptsListMvpView> void injectPrintService(
      ReceiptsListPresenter<V> instance, PrintService printService) {
    instance.printService = printService;
  }

  public static <V extends ReceiptsListMvpView> void injectPreferencesHelper(
      ReceiptsListPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
