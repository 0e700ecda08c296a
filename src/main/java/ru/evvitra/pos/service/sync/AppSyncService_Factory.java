/*
 * Builds a fully wired AppSyncService in two phases. get() first resolves twelve dependencies and
 * passes them to the AppSyncService constructor through newInstance. Seven of those are wrapped as
 * dagger Lazy values, so their services are only obtained when AppSyncService first asks for them.
 * It then writes seventeen more values into the new object's fields through the static setters of
 * AppSyncService_MembersInjector, and ReceiptRepository is among them a second time. The
 * constructor and create only store providers; dependencies are resolved on each get() call, and
 * each call returns a new AppSyncService.
 */
package ru.evvitra.pos.service.sync;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.analytics.AnalyticsService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.remainders.RemaindersService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;

/**
 * A dagger Factory is also a javax.inject Provider, so an instance can be handed to any code that
 * takes Provider<AppSyncService>. It caches nothing itself.
 */
public final class AppSyncService_Factory implements Factory<AppSyncService> {
  /**
   * The twelve fields from contextProvider through apiHelperProvider feed the constructor call.
   * The sixteen from gsonProvider on feed field injection, and receiptRepositoryProvider feeds
   * both phases.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  /**
   * Read twice per get(): once for the constructor argument and once for injectReceiptRepository.
   * Both reads give the same object only if this provider returns the same instance on every call.
   */
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Like the six other fields whose names end in LazyProvider, this Provider is never called
   * directly in this class. get() wraps it in DoubleCheck.lazy, so QualityRemarksService is
   * requested only when AppSyncService first calls get() on that Lazy, and the wrapper then reuses
   * that first result.
   */
  private final Provider<QualityRemarksService> qualityRemarksServiceLazyProvider;

  private final Provider<RemaindersService> remaindersServiceLazyProvider;

  private final Provider<CentrifugaService> centrifugaServiceLazyProvider;

  private final Provider<OrdersService> ordersServiceLazyProvider;

  private final Provider<ProductionPlanService> productionPlanServiceLazyProvider;

  private final Provider<CrptService> crptServiceLazyProvider;

  private final Provider<NetworkCartSyncService> networkCartSyncServiceLazyProvider;

  /**
   * Last of the constructor-bound dependencies. Every provider declared below this one is applied
   * only after the AppSyncService object already exists.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  /**
   * First of the sixteen field-injected providers. Their declaration order matches the order in
   * which get() applies them through the MembersInjector setters.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<DiscountRepository> discountRepositoryProvider;

  private final Provider<RequestReportRepository> requestReportRepositoryProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;

  private final Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores the providers; no get() is called here. Creating the factory therefore builds no
   * dependency. A null provider is not rejected here and would surface only as a
   * NullPointerException once get() reaches it.
   */
  public AppSyncService_Factory(Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<QualityRemarksService> qualityRemarksServiceLazyProvider,
      Provider<RemaindersService> remaindersServiceLazyProvider,
      Provider<CentrifugaService> centrifugaServiceLazyProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<ProductionPlanService> productionPlanServiceLazyProvider,
      Provider<CrptService> crptServiceLazyProvider,
      Provider<NetworkCartSyncService> networkCartSyncServiceLazyProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<Gson> gsonProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<UomRepository> uomRepositoryProvider, Provider<TagRepository> tagRepositoryProvider,
      Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider,
      Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PrintService> printServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.contextProvider = contextProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.qualityRemarksServiceLazyProvider = qualityRemarksServiceLazyProvider;
    this.remaindersServiceLazyProvider = remaindersServiceLazyProvider;
    this.centrifugaServiceLazyProvider = centrifugaServiceLazyProvider;
    this.ordersServiceLazyProvider = ordersServiceLazyProvider;
    this.productionPlanServiceLazyProvider = productionPlanServiceLazyProvider;
    this.crptServiceLazyProvider = crptServiceLazyProvider;
    this.networkCartSyncServiceLazyProvider = networkCartSyncServiceLazyProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.gsonProvider = gsonProvider;
    this.discountRepositoryProvider = discountRepositoryProvider;
    this.requestReportRepositoryProvider = requestReportRepositoryProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.expiresTypeRepositoryProvider = expiresTypeRepositoryProvider;
    this.deliveryTypeRepositoryProvider = deliveryTypeRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.printServiceProvider = printServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Runs construction before field injection, in that fixed order. This means every field set by
   * the MembersInjector calls below is still unset while the AppSyncService constructor runs.
   */
  @Override
  public AppSyncService get() {
    // Context, NomenclatureRepository, ReceiptRepository, PreferencesHelper and ApiHelper are
    // resolved right now, in argument order, and a failure in any of them aborts get() before an
    // object exists. The seven DoubleCheck.lazy values delay their providers until first use, so
    // an error in one of those appears later, inside AppSyncService, rather than here.
    AppSyncService instance = newInstance(contextProvider.get(), nomenclatureRepositoryProvider.get(), receiptRepositoryProvider.get(), preferencesHelperProvider.get(), DoubleCheck.lazy(qualityRemarksServiceLazyProvider), DoubleCheck.lazy(remaindersServiceLazyProvider), DoubleCheck.lazy(centrifugaServiceLazyProvider), DoubleCheck.lazy(ordersServiceLazyProvider), DoubleCheck.lazy(productionPlanServiceLazyProvider), DoubleCheck.lazy(crptServiceLazyProvider), DoubleCheck.lazy(networkCartSyncServiceLazyProvider), apiHelperProvider.get());
    // Field phase. If one of these provider calls throws, the partly injected instance is
    // discarded, because it is only returned at the end.
    AppSyncService_MembersInjector.injectGson(instance, gsonProvider.get());
    AppSyncService_MembersInjector.injectDiscountRepository(instance, discountRepositoryProvider.get());
    AppSyncService_MembersInjector.injectRequestReportRepository(instance, requestReportRepositoryProvider.get());
    AppSyncService_MembersInjector.injectPromoRepository(instance, promoRepositoryProvider.get());
    AppSyncService_MembersInjector.injectStoreRepository(instance, storeRepositoryProvider.get());
    AppSyncService_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    AppSyncService_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    AppSyncService_MembersInjector.injectUomRepository(instance, uomRepositoryProvider.get());
    AppSyncService_MembersInjector.injectTagRepository(instance, tagRepositoryProvider.get());
    AppSyncService_MembersInjector.injectExpiresTypeRepository(instance, expiresTypeRepositoryProvider.get());
    AppSyncService_MembersInjector.injectDeliveryTypeRepository(instance, deliveryTypeRepositoryProvider.get());
    AppSyncService_MembersInjector.injectProviderRepository(instance, providerRepositoryProvider.get());
    AppSyncService_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    // ReceiptRepository was already handed to the constructor. This later write means the
    // receiptRepository field ends up holding this second provider result, whatever the
    // constructor assigned to it.
    AppSyncService_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    AppSyncService_MembersInjector.injectPrinterFactory(instance, printerFactoryProvider.get());
    AppSyncService_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    AppSyncService_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    // At this point every field written above has been assigned. Nothing is kept here, so the next
    // get() call repeats both phases for a separate object.
    return instance;
  }

  /**
   * Static counterpart of the constructor that forwards its arguments unchanged and in the same
   * order. Like the constructor, it resolves nothing.
   */
  public static AppSyncService_Factory create(Provider<Context> contextProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<QualityRemarksService> qualityRemarksServiceLazyProvider,
      Provider<RemaindersService> remaindersServiceLazyProvider,
      Provider<CentrifugaService> centrifugaServiceLazyProvider,
      Provider<OrdersService> ordersServiceLazyProvider,
      Provider<ProductionPlanService> productionPlanServiceLazyProvider,
      Provider<CrptService> crptServiceLazyProvider,
      Provider<NetworkCartSyncService> networkCartSyncServiceLazyProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<Gson> gsonProvider,
      Provider<DiscountRepository> discountRepositoryProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<UomRepository> uomRepositoryProvider, Provider<TagRepository> tagRepositoryProvider,
      Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider,
      Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PrintService> printServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AppSyncService_Factory(contextProvider, nomenclatureRepositoryProvider, receiptRepositoryProvider, preferencesHelperProvider, qualityRemarksServiceLazyProvider, remaindersServiceLazyProvider, centrifugaServiceLazyProvider, ordersServiceLazyProvider, productionPlanServiceLazyProvider, crptServiceLazyProvider, networkCartSyncServiceLazyProvider, apiHelperProvider, gsonProvider, discountRepositoryProvider, requestReportRepositoryProvider, promoRepositoryProvider, storeRepositoryProvider, deviceRepositoryProvider, paymentSystemFactoryProvider, uomRepositoryProvider, tagRepositoryProvider, expiresTypeRepositoryProvider, deliveryTypeRepositoryProvider, providerRepositoryProvider, userRepositoryProvider, printerFactoryProvider, printServiceProvider, analyticsServiceProvider);
  }

  /**
   * Builds an AppSyncService from values that are already resolved and does no field injection. A
   * caller that uses it directly gets an object whose gson, repository, payment, printer, print
   * and analytics fields stay unset until it applies the AppSyncService_MembersInjector setters,
   * as get() does.
   */
  public static AppSyncService newInstance(Context context,
      NomenclatureRepository nomenclatureRepository, ReceiptRepository receiptRepository,
      PreferencesHelper preferencesHelper, Lazy<QualityRemarksService> qualityRemarksServiceLazy,
      Lazy<RemaindersService> remaindersServiceLazy, Lazy<CentrifugaService> centrifugaServiceLazy,
      Lazy<OrdersService> ordersServiceLazy,
      Lazy<ProductionPlanService> productionPlanServiceLazy, Lazy<CrptService> crptServiceLazy,
      Lazy<NetworkCartSyncService> networkCartSyncServiceLazy, ApiHelper apiHelper) {
    // Lazy arguments are passed through untouched, so their providers are still not called while
    // the constructor runs, unless the constructor itself calls get() on them.
    return new AppSyncService(context, nomenclatureRepository, receiptRepository, preferencesHelper, qualityRemarksServiceLazy, remaindersServiceLazy, centrifugaServiceLazy, ordersServiceLazy, productionPlanServiceLazy, crptServiceLazy, networkCartSyncServiceLazy, apiHelper);
  }
}
