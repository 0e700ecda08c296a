/*
 * Builds AppCheckProcessor objects for Dagger from fifteen stored Providers. Each get() first
 * calls the three-argument constructor with the context, print service and EGAIS service. It then
 * sets the other twelve dependencies through the static setters of
 * AppCheckProcessor_MembersInjector. Ten of those come from an immediate Provider.get().
 * OrdersService and TapService are passed as Lazy wrappers, so their providers are not called
 * until AppCheckProcessor first reads them. create wires the factory, and newInstance offers the
 * bare constructor without any field setting.
 */
package ru.evvitra.pos.service.process;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;

/**
 * Factory<AppCheckProcessor> is Dagger's Provider subtype, so this object can be handed anywhere a
 * Provider<AppCheckProcessor> is expected. It holds only providers, never a built processor.
 */
public final class AppCheckProcessor_Factory implements Factory<AppCheckProcessor> {
  private final Provider<Context> contextProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<EgaisService> egaisServiceProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  /**
   * Kept as a raw Provider rather than resolved, because get() wraps it in DoubleCheck.lazy
   * instead of calling it; tapServiceLazyProvider is handled the same way.
   */
  private final Provider<OrdersService> ordersServiceLazyProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<RequestReportRepository> requestReportRepositoryProvider;

  private final Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  private final Provider<TapService> tapServiceLazyProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Only stores the providers, so constructing the factory creates no dependency objects; nothing
   * is requested until get() runs.
   */
  public AppCheckProcessor_Factory(Provider<Context> contextProvider,
      Provider<PrintService> printServiceProvider, Provider<EgaisService> egaisServiceProvider,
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
    this.contextProvider = contextProvider;
    this.printServiceProvider = printServiceProvider;
    this.egaisServiceProvider = egaisServiceProvider;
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

  @Override
  public AppCheckProcessor get() {
    // The constructor runs before any field is set, so code inside AppCheckProcessor's constructor
    // still sees the twelve injected fields at their defaults. Moving a dependency between
    // constructor and field injection changes when it becomes available.
    AppCheckProcessor instance = new AppCheckProcessor(contextProvider.get(), printServiceProvider.get(), egaisServiceProvider.get());
    // Fields are set in the providers' declaration order, and each call below invokes its
    // provider's get() once for this instance.
    AppCheckProcessor_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    AppCheckProcessor_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    AppCheckProcessor_MembersInjector.injectPrinterFactory(instance, printerFactoryProvider.get());
    AppCheckProcessor_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    AppCheckProcessor_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls ordersServiceLazyProvider.get() only on the first
    // Lazy.get() and then hands back that cached value. OrdersService is therefore created on
    // demand and at most once per Lazy, which means once per processor built here.
    AppCheckProcessor_MembersInjector.injectOrdersServiceLazy(instance, DoubleCheck.lazy(ordersServiceLazyProvider));
    AppCheckProcessor_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    AppCheckProcessor_MembersInjector.injectRequestReportRepository(instance, requestReportRepositoryProvider.get());
    AppCheckProcessor_MembersInjector.injectCrptDocumentRepository(instance, crptDocumentRepositoryProvider.get());
    // Same deferral for TapService. A fresh Lazy is made on every get(), so two processors from
    // this factory do not share a cached TapService through the Lazy itself, though the provider
    // may still return the same object to both.
    AppCheckProcessor_MembersInjector.injectTapServiceLazy(instance, DoubleCheck.lazy(tapServiceLazyProvider));
    AppCheckProcessor_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    AppCheckProcessor_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    // Every call builds and returns a new AppCheckProcessor.
    return instance;
  }

  /**
   * Passes the fifteen providers straight through in the same order; nothing is resolved here.
   */
  public static AppCheckProcessor_Factory create(Provider<Context> contextProvider,
      Provider<PrintService> printServiceProvider, Provider<EgaisService> egaisServiceProvider,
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
    return new AppCheckProcessor_Factory(contextProvider, printServiceProvider, egaisServiceProvider, receiptRepositoryProvider, preferencesHelperProvider, printerFactoryProvider, authServiceProvider, shiftStorageProvider, ordersServiceLazyProvider, paymentSystemFactoryProvider, requestReportRepositoryProvider, crptDocumentRepositoryProvider, tapServiceLazyProvider, appNavigatorProvider, deviceRepositoryProvider);
  }

  /**
   * Runs only the constructor, so the returned processor has its twelve field dependencies unset
   * until something such as AppCheckProcessor_MembersInjector.injectMembers fills them.
   */
  public static AppCheckProcessor newInstance(Context context, PrintService printService,
      EgaisService egaisService) {
    return new AppCheckProcessor(context, printService, egaisService);
  }
}
