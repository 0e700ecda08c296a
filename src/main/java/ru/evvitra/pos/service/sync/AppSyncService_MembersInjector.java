/*
 * Fills the field-injected dependencies of an AppSyncService that has already been constructed. An
 * instance of this class holds its own seventeen providers. injectMembers resolves each provider
 * and hands the value to the matching static setter, which writes exactly one field.
 * AppSyncService_Factory.get() calls the same static setters directly, without creating an
 * instance of this class, so both paths assign the fields in the same order. The setters only
 * assign, so calling injectMembers again on the same object replaces every field with fresh
 * provider results.
 */
package ru.evvitra.pos.service.sync;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.service.analytics.AnalyticsService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;

/**
 * Writes the 17 non-constructor dependencies straight into AppSyncService fields. Because the
 * static setters assign those fields directly, the fields must stay non-private and visible within
 * package ru.evvitra.pos.service.sync.
 */
public final class AppSyncService_MembersInjector implements MembersInjector<AppSyncService> {
  /**
   * Declaration order matches the order injectMembers applies the fields.
   * receiptRepositoryProvider sits near the end of the list, even though ReceiptRepository is also
   * an AppSyncService constructor argument.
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

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs. Null providers are not checked here and would fail only at their get() call there.
   */
  public AppSyncService_MembersInjector(Provider<Gson> gsonProvider,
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
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PrintService> printServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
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
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.printServiceProvider = printServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static counterpart of the constructor, typed as the MembersInjector interface. Its argument
   * order must stay identical to the constructor's, because it forwards the arguments
   * positionally.
   */
  public static MembersInjector<AppSyncService> create(Provider<Gson> gsonProvider,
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
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PrintService> printServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AppSyncService_MembersInjector(gsonProvider, discountRepositoryProvider, requestReportRepositoryProvider, promoRepositoryProvider, storeRepositoryProvider, deviceRepositoryProvider, paymentSystemFactoryProvider, uomRepositoryProvider, tagRepositoryProvider, expiresTypeRepositoryProvider, deliveryTypeRepositoryProvider, providerRepositoryProvider, userRepositoryProvider, receiptRepositoryProvider, printerFactoryProvider, printServiceProvider, analyticsServiceProvider);}

  /**
   * Each call resolves each provider once, in fixed order from gson to analyticsService, and
   * writes each result before moving on. If a provider throws partway through, the fields assigned
   * before it keep their new values and the later fields keep whatever they held. Only fields are
   * touched, so the instance must already be constructed.
   */
  @Override
  public void injectMembers(AppSyncService instance) {
    injectGson(instance, gsonProvider.get());
    injectDiscountRepository(instance, discountRepositoryProvider.get());
    injectRequestReportRepository(instance, requestReportRepositoryProvider.get());
    injectPromoRepository(instance, promoRepositoryProvider.get());
    injectStoreRepository(instance, storeRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectTagRepository(instance, tagRepositoryProvider.get());
    injectExpiresTypeRepository(instance, expiresTypeRepositoryProvider.get());
    injectDeliveryTypeRepository(instance, deliveryTypeRepositoryProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    // For an AppSyncService that received a ReceiptRepository in its constructor, this overwrites
    // the receiptRepository field with the provider's current result.
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectPrinterFactory(instance, printerFactoryProvider.get());
    injectPrintService(instance, printServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * Each static setter assigns the given reference as is, with no null check, so passing null
   * clears the field. AppSyncService_Factory.get() calls these setters directly with values it has
   * just resolved.
   */
  public static void injectGson(AppSyncService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDiscountRepository(AppSyncService instance,
      DiscountRepository discountRepository) {
    instance.discountRepository = discountRepository;
  }

  public static void injectRequestReportRepository(AppSyncService instance,
      RequestReportRepository requestReportRepository) {
    instance.requestReportRepository = requestReportRepository;
  }

  public static void injectPromoRepository(AppSyncService instance,
      PromoRepository promoRepository) {
    instance.promoRepository = promoRepository;
  }

  public static void injectStoreRepository(AppSyncService instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }

  public static void injectDeviceRepository(AppSyncService instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectPaymentSystemFactory(AppSyncService instance,
      PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  public static void injectUomRepository(AppSyncService instance,
      UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static void injectTagRepository(AppSyncService instance,
      TagRepository tagRepository) {
    instance.tagRepository = tagRepository;
  }

  public static void injectExpiresTypeRepository(AppSyncService instance,
      ExpiresTypeRepository expiresTypeRepository) {
    instance.expiresTypeRepository = expiresTypeRepository;
  }

  public static void injectDeliveryTypeRepository(AppSyncService instance,
      DeliveryTypeRepository deliveryTypeRepository) {
    instance.deliveryTypeRepository = deliveryTypeRepository;
  }

  public static void injectProviderRepository(AppSyncService instance,
      ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }

  public static void injectUserRepository(AppSyncService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Shared by injectMembers and AppSyncService_Factory.get(). In both, this runs after the
   * AppSyncService constructor, so the field holds this value from then on.
   */
  public static void injectReceiptRepository(AppSyncService instance,
      ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectPrinterFactory(AppSyncService instance, PrinterFactory printerFactory) {
    instance.printerFactory = printerFactory;
  }

  public static void injectPrintService(AppSyncService instance, PrintService printService) {
    instance.printService = printService;
  }

  /**
   * Last setter in both call sequences. Once it returns, every injected field of the instance has
   * been written in that pass.
   */
  public static void injectAnalyticsService(AppSyncService instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
