/*
 * Fills the field dependencies of an AppCheckProcessor that already exists, for Dagger's members
 * injection. An instance holds twelve Providers, and injectMembers pulls one value from each and
 * writes it into the matching field through a static setter. The OrdersService and TapService
 * providers are wrapped in DoubleCheck.lazy so they resolve on first use. The static setters are
 * public and shared: AppCheckProcessor_Factory calls them right after constructing a processor, so
 * both paths set the same fields in the same order. Constructor dependencies (context, print and
 * EGAIS services) are not handled here.
 */
package ru.evvitra.pos.service.process;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;

/**
 * Holds only providers, so one injector can be applied to many processors, and each injectMembers
 * call resolves its dependencies afresh.
 */
public final class AppCheckProcessor_MembersInjector implements MembersInjector<AppCheckProcessor> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<OrdersService> ordersServiceLazyProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<RequestReportRepository> requestReportRepositoryProvider;

  private final Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  private final Provider<TapService> tapServiceLazyProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Stores the providers without calling them; the parameter order matches create and
   * injectMembers.
   */
  public AppCheckProcessor_MembersInjector(Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PrinterFactory> printerFactoryProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapService> tapServiceLazyProvider, Provider<MyNavigator> appNavigatorProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.ordersServiceLazyProvider = ordersServiceLazyProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.requestReportRepositoryProvider = requestReportRepositoryProvider;
    this.crptDocumentRepositoryProvider = crptDocumentRepositoryProvider;
    this.tapServiceLazyProvider = tapServiceLazyProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on the static setters.
   */
  public static MembersInjector<AppCheckProcessor> create(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PrinterFactory> printerFactoryProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftStorage> shiftStorageProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapService> tapServiceLazyProvider, Provider<MyNavigator> appNavigatorProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new AppCheckProcessor_MembersInjector(receiptRepositoryProvider, preferencesHelperProvider, printerFactoryProvider, authServiceProvider, shiftStorageProvider, ordersServiceLazyProvider, paymentSystemFactoryProvider, requestReportRepositoryProvider, crptDocumentRepositoryProvider, tapServiceLazyProvider, appNavigatorProvider, deviceRepositoryProvider);
  }

  /**
   * Overwrites all twelve fields on the given instance, including any already set, so calling it
   * twice replaces earlier values and earlier Lazy wrappers. A null instance fails with a
   * NullPointerException at the first field write, after receiptRepositoryProvider.get() has
   * already been called.
   */
  @Override
  public void injectMembers(AppCheckProcessor instance) {
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectPrinterFactory(instance, printerFactoryProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    // A new Lazy is made per call. OrdersService is requested from its provider only when the
    // processor first calls get() on it, and that result is cached for later calls on the same
    // Lazy.
    injectOrdersServiceLazy(instance, DoubleCheck.lazy(ordersServiceLazyProvider));
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectRequestReportRepository(instance, requestReportRepositoryProvider.get());
    injectCrptDocumentRepository(instance, crptDocumentRepositoryProvider.get());
    // TapService gets the same deferral, so injecting a processor does not by itself build a
    // TapService.
    injectTapServiceLazy(instance, DoubleCheck.lazy(tapServiceLazyProvider));
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so receiptRepository and the other target fields must be
   * non-private members of AppCheckProcessor reachable from this package; making one private
   * breaks these setters. Whatever value is passed, null included, is stored without checks.
   */
  public static void injectReceiptRepository(AppCheckProcessor instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectPreferencesHelper(AppCheckProcessor instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectPrinterFactory(AppCheckProcessor instance,
      PrinterFactory printerFactory) {
    instance.printerFactory = printerFactory;
  }

  public static void injectAuthService(AppCheckProcessor instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectShiftStorage(AppCheckProcessor instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  /**
   * Takes the Lazy itself rather than an OrdersService, so the processor must call
   * ordersServiceLazy.get() where it uses the service instead of reading a ready object.
   */
  public static void injectOrdersServiceLazy(AppCheckProcessor instance,
      Lazy<OrdersService> ordersServiceLazy) {
    instance.ordersServiceLazy = ordersServiceLazy;
  }

  public static void injectPaymentSystemFactory(AppCheckProcessor instance,
      PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  public static void injectRequestReportRepository(AppCheckProcessor instance,
      RequestReportRepository requestReportRepository) {
    instance.requestReportRepository = requestReportRepository;
  }

  public static void injectCrptDocumentRepository(AppCheckProcessor instance,
      CrptDocumentRepository crptDocumentRepository) {
    instance.crptDocumentRepository = crptDocumentRepository;
  }

  /**
   * Stores the Lazy handle only; this setter never fetches the TapService behind it.
   */
  public static void injectTapServiceLazy(AppCheckProcessor instance,
      Lazy<TapService> tapServiceLazy) {
    instance.tapServiceLazy = tapServiceLazy;
  }

  public static void injectAppNavigator(AppCheckProcessor instance, MyNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  /**
   * This is the last setter in injectMembers order. Reordering the setters only changes when each
   * provider is called, since none of them reads another's field.
   */
  public static void injectDeviceRepository(AppCheckProcessor instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
