/*
 * Fills the eleven field dependencies of an AppKassaService that already exists. An injector
 * instance resolves each provider once per injectMembers call and writes the result with a
 * matching static setter. AppKassaService_Factory also calls these static setters directly, so
 * both paths assign the same fields in the same order. Each setter writes straight into a field of
 * AppKassaService, so those fields must stay reachable from this package. Injection has to run
 * after construction and before the service uses any of these dependencies.
 */
package ru.evvitra.pos.service.kassa;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.usb.UsbDevicesService;

public final class AppKassaService_MembersInjector implements MembersInjector<AppKassaService> {
  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ShiftHelper> shiftHelperProvider;

  private final Provider<DiscountRepository> discountRepositoryProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<UsbDevicesService> usbDevicesServiceProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<ProductionPlanService> productionPlanServiceProvider;

  /**
   * Keeps the providers without resolving them. Resolution waits until injectMembers is called.
   */
  public AppKassaService_MembersInjector(Provider<ShiftStorage> shiftStorageProvider,
      Provider<AuthService> authServiceProvider, Provider<ShiftHelper> shiftHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<UsbDevicesService> usbDevicesServiceProvider,
      Provider<MyNavigator> appNavigatorProvider, Provider<PrintService> printServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    this.shiftStorageProvider = shiftStorageProvider;
    this.authServiceProvider = authServiceProvider;
    this.shiftHelperProvider = shiftHelperProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.usbDevicesServiceProvider = usbDevicesServiceProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.printServiceProvider = printServiceProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.productionPlanServiceProvider = productionPlanServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It takes the same eleven
   * providers in the order the constructor stores them.
   */
  public static MembersInjector<AppKassaService> create(
      Provider<ShiftStorage> shiftStorageProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftHelper> shiftHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<UsbDevicesService> usbDevicesServiceProvider,
      Provider<MyNavigator> appNavigatorProvider, Provider<PrintService> printServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    return new AppKassaService_MembersInjector(shiftStorageProvider, authServiceProvider, shiftHelperProvider, discountRepositoryProvider, nomenclatureRepositoryProvider, receiptRepositoryProvider, usbDevicesServiceProvider, appNavigatorProvider, printServiceProvider, paymentSystemFactoryProvider, productionPlanServiceProvider);
  }

  /**
   * Resolves every provider again on each call, so injecting two instances asks each provider
   * twice. Whether those instances share an object depends on what each provider returns.
   */
  @Override
  public void injectMembers(AppKassaService instance) {
    // No step depends on another, because each setter touches only its own field. The order
    // matches the one used in AppKassaService_Factory.get.
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectShiftHelper(instance, shiftHelperProvider.get());
    injectDiscountRepository(instance, discountRepositoryProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectUsbDevicesService(instance, usbDevicesServiceProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectPrintService(instance, printServiceProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectProductionPlanService(instance, productionPlanServiceProvider.get());
  }

  /**
   * Static so the factory can use it without an injector object. It overwrites any earlier value
   * and assigns whatever it is given, including null.
   */
  public static void injectShiftStorage(AppKassaService instance, ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static void injectAuthService(AppKassaService instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectShiftHelper(AppKassaService instance, ShiftHelper shiftHelper) {
    instance.shiftHelper = shiftHelper;
  }

  public static void injectDiscountRepository(AppKassaService instance,
      DiscountRepository discountRepository) {
    instance.discountRepository = discountRepository;
  }

  public static void injectNomenclatureRepository(AppKassaService instance,
      NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static void injectReceiptRepository(AppKassaService instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectUsbDevicesService(AppKassaService instance,
      UsbDevicesService usbDevicesService) {
    instance.usbDevicesService = usbDevicesService;
  }

  public static void injectAppNavigator(AppKassaService instance, MyNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectPrintService(AppKassaService instance, PrintService printService) {
    instance.printService = printService;
  }

  public static void injectPaymentSystemFactory(AppKassaService instance,
      PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  public static void injectProductionPlanService(AppKassaService instance,
      ProductionPlanService productionPlanService) {
    // This is the last field injectMembers sets. After it, every injected field of the instance
    // has been assigned.
    instance.productionPlanService = productionPlanService;
  }
}
