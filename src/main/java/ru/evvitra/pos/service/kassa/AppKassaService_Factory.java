/*
 * Builds AppKassaService for Dagger from eighteen providers. The first seven go through the
 * constructor in newInstance. The other eleven are then written into the object's fields by the
 * static setters of AppKassaService_MembersInjector. The providers are only stored when the
 * factory is built and are resolved when get() runs, so each get() asks every provider once and
 * returns a new AppKassaService. Fields are set only after the constructor returns, so the
 * constructor cannot rely on shiftStorage, authService or any other field-injected service.
 */
package ru.evvitra.pos.service.kassa;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.calc.ReceiptCalculator;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.service.usb.UsbDevicesService;

public final class AppKassaService_Factory implements Factory<AppKassaService> {
  /**
   * The first seven provider fields, up to schedulerFactoryProvider, feed the constructor. The
   * remaining eleven, from shiftStorageProvider on, feed field injection.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptCalculator> receiptCalculatorProvider;

  private final Provider<PromoService> promoServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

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
   * Only stores the providers and calls get() on none of them, so nothing is resolved until an
   * AppKassaService is requested.
   */
  public AppKassaService_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<CheckProcessor> checkProcessorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptCalculator> receiptCalculatorProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftHelper> shiftHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<UsbDevicesService> usbDevicesServiceProvider,
      Provider<MyNavigator> appNavigatorProvider, Provider<PrintService> printServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.checkProcessorProvider = checkProcessorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptCalculatorProvider = receiptCalculatorProvider;
    this.promoServiceProvider = promoServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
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

  @Override
  public AppKassaService get() {
    // The seven constructor dependencies are resolved here in the order newInstance expects. The
    // object exists before any field-injected service is requested.
    AppKassaService instance = newInstance(contextProvider.get(), gsonProvider.get(), checkProcessorProvider.get(), preferencesHelperProvider.get(), receiptCalculatorProvider.get(), promoServiceProvider.get(), schedulerFactoryProvider.get());
    // Field injection calls the injector's static setters directly, without building an injector
    // object. It follows the same order as AppKassaService_MembersInjector.injectMembers, and each
    // line resolves one provider and assigns one field.
    AppKassaService_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    AppKassaService_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    AppKassaService_MembersInjector.injectShiftHelper(instance, shiftHelperProvider.get());
    AppKassaService_MembersInjector.injectDiscountRepository(instance, discountRepositoryProvider.get());
    AppKassaService_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    AppKassaService_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    AppKassaService_MembersInjector.injectUsbDevicesService(instance, usbDevicesServiceProvider.get());
    AppKassaService_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    AppKassaService_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    AppKassaService_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    AppKassaService_MembersInjector.injectProductionPlanService(instance, productionPlanServiceProvider.get());
    // All eleven injected fields are set by now. Returning before these setters would leave them
    // null on the new instance.
    return instance;
  }

  /**
   * Static entry point that wraps the constructor, taking the same eighteen providers in the same
   * order.
   */
  public static AppKassaService_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<CheckProcessor> checkProcessorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptCalculator> receiptCalculatorProvider,
      Provider<PromoService> promoServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<AuthService> authServiceProvider,
      Provider<ShiftHelper> shiftHelperProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<UsbDevicesService> usbDevicesServiceProvider,
      Provider<MyNavigator> appNavigatorProvider, Provider<PrintService> printServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    return new AppKassaService_Factory(contextProvider, gsonProvider, checkProcessorProvider, preferencesHelperProvider, receiptCalculatorProvider, promoServiceProvider, schedulerFactoryProvider, shiftStorageProvider, authServiceProvider, shiftHelperProvider, discountRepositoryProvider, nomenclatureRepositoryProvider, receiptRepositoryProvider, usbDevicesServiceProvider, appNavigatorProvider, printServiceProvider, paymentSystemFactoryProvider, productionPlanServiceProvider);
  }

  /**
   * Builds the object from values that are already resolved and does only constructor injection.
   * The eleven field dependencies stay unset unless the caller then applies the
   * AppKassaService_MembersInjector setters, as get() does.
   */
  public static AppKassaService newInstance(Context context, Gson gson,
      CheckProcessor checkProcessor, PreferencesHelper preferencesHelper,
      ReceiptCalculator receiptCalculator, PromoService promoService,
      SchedulerFactory schedulerFactory) {
    return new AppKassaService(context, gson, checkProcessor, preferencesHelper, receiptCalculator, promoService, schedulerFactory);
  }
}
