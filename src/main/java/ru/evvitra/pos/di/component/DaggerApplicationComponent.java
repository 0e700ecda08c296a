/*
 * Builds and holds the application's object graph: shared preferences helpers, HTTP clients,
 * Retrofit and other remote APIs, Room DAOs and repositories, and the point-of-sale services that
 * sit on top of them. A Builder takes an ApplicationModule and a RoomModule. The constructor then
 * wires one provider per binding, in two passes: initialize, then initialize2. Nothing is created
 * during wiring. Objects are built lazily the first time an accessor, another provider or inject
 * asks for them. Most providers are wrapped in DoubleCheck, so each of those bindings yields one
 * shared instance for the life of this component.
 */
package ru.evvitra.pos.di.component;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.modelmapper.ModelMapper;

import retrofit2.Retrofit;

import ru.evvitra.pos.App;
import ru.evvitra.pos.App_MembersInjector;
import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.AppDeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.AppDeliveryTypeRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppDeviceRepository;
import ru.evvitra.pos.data.db.repository.AppDeviceRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppDiscountRepository;
import ru.evvitra.pos.data.db.repository.AppDiscountRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.AppExpiresTypeRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppIOEventRepository;
import ru.evvitra.pos.data.db.repository.AppIOEventRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppNomenclatureRepository;
import ru.evvitra.pos.data.db.repository.AppNomenclatureRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppOrderEventRepository;
import ru.evvitra.pos.data.db.repository.AppOrderEventRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppPromoRepository;
import ru.evvitra.pos.data.db.repository.AppPromoRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppProviderRepository;
import ru.evvitra.pos.data.db.repository.AppProviderRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppReceiptRepository;
import ru.evvitra.pos.data.db.repository.AppReceiptRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppRequestReportRepository;
import ru.evvitra.pos.data.db.repository.AppRequestReportRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppStoreRepository;
import ru.evvitra.pos.data.db.repository.AppStoreRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppTagRepository;
import ru.evvitra.pos.data.db.repository.AppTagRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppUomRepository;
import ru.evvitra.pos.data.db.repository.AppUomRepository_Factory;
import ru.evvitra.pos.data.db.repository.AppUserRepository;
import ru.evvitra.pos.data.db.repository.AppUserRepository_Factory;
import ru.evvitra.pos.data.db.repository.DeliveryTypeDao;
import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceDao;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountDao;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeDao;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.IOEventDao;
import ru.evvitra.pos.data.db.repository.IOEventRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureDao;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.OrderEventDao;
import ru.evvitra.pos.data.db.repository.OrderEventRepository;
import ru.evvitra.pos.data.db.repository.PromoDao;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderDao;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptDao;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportDao;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreDao;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagDao;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.TempNomenclatureDao;
import ru.evvitra.pos.data.db.repository.UomDao;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserDao;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.db.repository.crpt.AppCrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.AppCrptDocumentRepository_Factory;
import ru.evvitra.pos.data.db.repository.crpt.AppTapRepository;
import ru.evvitra.pos.data.db.repository.crpt.AppTapRepository_Factory;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentDao;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapDao;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.db.repository.plan.AppPlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.AppPlanElementRepository_Factory;
import ru.evvitra.pos.data.db.repository.plan.AppPlanRepository;
import ru.evvitra.pos.data.db.repository.plan.AppPlanRepository_Factory;
import ru.evvitra.pos.data.db.repository.plan.AppPlanStepRepository;
import ru.evvitra.pos.data.db.repository.plan.AppPlanStepRepository_Factory;
import ru.evvitra.pos.data.db.repository.plan.PlanDao;
import ru.evvitra.pos.data.db.repository.plan.PlanElementDao;
import ru.evvitra.pos.data.db.repository.plan.PlanElementRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanRepository;
import ru.evvitra.pos.data.db.repository.plan.PlanStepDao;
import ru.evvitra.pos.data.db.repository.plan.PlanStepRepository;
import ru.evvitra.pos.data.prefs.AppPreferencesHelper;
import ru.evvitra.pos.data.prefs.AppPreferencesHelper_Factory;
import ru.evvitra.pos.data.prefs.AppShiftStorage;
import ru.evvitra.pos.data.prefs.AppShiftStorage_Factory;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.AppApiHelper;
import ru.evvitra.pos.data.remote.AppApiHelper_Factory;
import ru.evvitra.pos.data.remote.AppCrptApiHelper;
import ru.evvitra.pos.data.remote.AppCrptApiHelper_Factory;
import ru.evvitra.pos.data.remote.AppTrueApiHelper;
import ru.evvitra.pos.data.remote.AppTrueApiHelper_Factory;
import ru.evvitra.pos.data.remote.CrptApi;
import ru.evvitra.pos.data.remote.CrptApiHelper;
import ru.evvitra.pos.data.remote.DaDataApi;
import ru.evvitra.pos.data.remote.RemoteApi;
import ru.evvitra.pos.data.remote.TrueApi;
import ru.evvitra.pos.data.remote.TrueApiHelper;
import ru.evvitra.pos.di.module.ApplicationModule;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideAnalyticsServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideApiHelperFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideAppNavigatorFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideApplicationFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideAuthInterceptorFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideAuthServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideCentrifugaServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideCheckProcessorFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideCiceroneFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideContextFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideCrptApiFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideCrptApiHelperFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideCrptServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideDaDataApiFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideEgaisServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideGsonBooleanAsIntAdapterFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideGsonFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideHttpLoggingInterceptorFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideKassaServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideModelMapperFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideNetworkCartSyncServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideNonAuthOkHttpClientFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideOkHttpClientFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideOrdersServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvidePaymentSystemFactoryFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvidePrintServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvidePrinterFactoryFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideProductionPlanServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvidePromoServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideQualityRemarksServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideReceiptCalculatorFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideRecycledViewPoolFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideRemaindersServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideRemoteApiFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideRetrofitFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideScalesServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideScannerServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideSchedulerFactoryFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideShiftHelperFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideShiftStorageFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideShiftStoragePrefInfoFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideSyncServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideTapServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideTobaccoServiceFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideTrueApiFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideTrueApiHelperFactory;
import ru.evvitra.pos.di.module.ApplicationModule_ProvideUsbDevicesServiceFactory;
import ru.evvitra.pos.di.module.RoomModule;
import ru.evvitra.pos.di.module.RoomModule_CrptDocumentRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_DeliveryTypeRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_DeviceRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_DiscountRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_ExpiresTypeRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_IOEventRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_OrderEventRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_PlanElementRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_PlanRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_PlanStepRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_ProductRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_PromoRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_ProviderRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesCrptDocumentDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesDeliveryTypeDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesDeviceDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesDiscountDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesExpiresTypeDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesIOEventDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesOrderEventDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesPlanDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesPlanElementDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesPlanStepDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesProductDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesPromoDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesProviderDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesReceiptDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesRequestReportDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesRoomDatabaseFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesStoreDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesTagDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesTapFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesTempProductDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesUomDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ProvidesUserDaoFactory;
import ru.evvitra.pos.di.module.RoomModule_ReceiptRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_RequestReportRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_StoreRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_TagRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_TapRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_UomRepositoryFactory;
import ru.evvitra.pos.di.module.RoomModule_UserRepositoryFactory;
import ru.evvitra.pos.service.analytics.AnalyticsService;
import ru.evvitra.pos.service.analytics.AppAnalyticsService;
import ru.evvitra.pos.service.analytics.AppAnalyticsService_Factory;
import ru.evvitra.pos.service.auth.AppAuthService;
import ru.evvitra.pos.service.auth.AppAuthService_Factory;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.centrifuga.AppCentrifugaService;
import ru.evvitra.pos.service.centrifuga.AppCentrifugaService_Factory;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;
import ru.evvitra.pos.service.egais.AppEgaisService;
import ru.evvitra.pos.service.egais.AppEgaisService_Factory;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.kassa.AppKassaService;
import ru.evvitra.pos.service.kassa.AppKassaService_Factory;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.calc.AppReceiptCalculator;
import ru.evvitra.pos.service.kassa.calc.AppReceiptCalculator_Factory;
import ru.evvitra.pos.service.kassa.calc.ReceiptCalculator;
import ru.evvitra.pos.service.marking.AppCrptService;
import ru.evvitra.pos.service.marking.AppCrptService_Factory;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.tap.AppTapService;
import ru.evvitra.pos.service.marking.tap.AppTapService_Factory;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.AppMyNavigator;
import ru.evvitra.pos.service.navigation.AppMyNavigator_Factory;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.orders.AppOrdersService;
import ru.evvitra.pos.service.orders.AppOrdersService_Factory;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory_Factory;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.AppProductionPlanService;
import ru.evvitra.pos.service.plans.AppProductionPlanService_Factory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.AppPrintService;
import ru.evvitra.pos.service.print.AppPrintService_Factory;
import ru.evvitra.pos.service.print.AppPrinterFactory;
import ru.evvitra.pos.service.print.AppPrinterFactory_Factory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.process.AppCheckProcessor;
import ru.evvitra.pos.service.process.AppCheckProcessor_Factory;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.AppPromoService;
import ru.evvitra.pos.service.promo.AppPromoService_Factory;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.remainders.AppRemaindersService;
import ru.evvitra.pos.service.remainders.AppRemaindersService_Factory;
import ru.evvitra.pos.service.remainders.RemaindersService;
import ru.evvitra.pos.service.remarks.AppQualityRemarksService;
import ru.evvitra.pos.service.remarks.AppQualityRemarksService_Factory;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.scales.AppScalesService;
import ru.evvitra.pos.service.scales.AppScalesService_Factory;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.scanner.AppScannerService;
import ru.evvitra.pos.service.scanner.AppScannerService_Factory;
import ru.evvitra.pos.service.scanner.ScannerService;
import ru.evvitra.pos.service.shift.AppShiftHelper;
import ru.evvitra.pos.service.shift.AppShiftHelper_Factory;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.sync.AppNetworkCartSyncService;
import ru.evvitra.pos.service.sync.AppNetworkCartSyncService_Factory;
import ru.evvitra.pos.service.sync.AppSyncService;
import ru.evvitra.pos.service.sync.AppSyncService_Factory;
import ru.evvitra.pos.service.sync.NetworkCartSyncService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.AppSchedulerFactory;
import ru.evvitra.pos.service.system.AppSchedulerFactory_Factory;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.service.tobacco.AppMarkingService;
import ru.evvitra.pos.service.tobacco.AppMarkingService_Factory;
import ru.evvitra.pos.service.tobacco.MarkingService;
import ru.evvitra.pos.service.usb.AppUsbDevicesService;
import ru.evvitra.pos.service.usb.AppUsbDevicesService_Factory;
import ru.evvitra.pos.service.usb.UsbDevicesService;
import ru.evvitra.pos.utils.network.AuthInterceptor;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * The suppressed unchecked and raw-type warnings come from the factory create calls and the
 * provider fields, which pass Provider references between bindings without full generic checks.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Every provider field starts null and gets its value in initialize or initialize2. No field may
  // be read before the constructor has run both passes. A provider wrapped in DoubleCheck builds
  // its object once and returns that same object on every later get(); an unwrapped provider asks
  // its factory again on each get().
  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  // Unwrapped, so each get() calls the module's context method again. It is assigned inline inside
  // the first statement of initialize, before any other binding reads it.
  private Provider<Context> provideContextProvider;

  // Unwrapped String binding for the preference name. It is only consumed once, when the cached
  // AppPreferencesHelper is built.
  private Provider<String> providePreferenceNameProvider;

  // Cached Gson shared by preferences, the API clients and most services. Its factory also
  // receives the boolean-as-int TypeAdapter provider below, so every consumer sees the same
  // adapter configuration.
  private Provider<Gson> provideGsonProvider;

  private Provider<TypeAdapter<Boolean>> provideGsonBooleanAsIntAdapterProvider;

  // Interface binding over appPreferencesHelperProvider. Both are cached, so the module method
  // runs once with the single AppPreferencesHelper instance.
  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  // Unwrapped String passed to AppShiftStorage. It is read only when the cached shift storage is
  // first built.
  private Provider<String> provideShiftStoragePrefInfoProvider;

  private Provider<AppShiftStorage> appShiftStorageProvider;

  private Provider<ShiftStorage> provideShiftStorageProvider;

  private Provider<UserDao> providesUserDaoProvider;

  // One cached AppDatabase for the whole component. Every DAO provider is derived from it, so all
  // repositories share one database instance. It is assigned inline inside the user-DAO statement,
  // which is its first use.
  private Provider<AppDatabase> providesRoomDatabaseProvider;

  private Provider<UserRepository> UserRepositoryProvider;

  private Provider<ModelMapper> provideModelMapperProvider;

  // Concrete repository provider left unwrapped; the cached UserRepositoryProvider asks it only
  // once, so a single AppUserRepository reaches the rest of the graph through the interface
  // binding.
  private Provider<AppUserRepository> appUserRepositoryProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private Provider<MyHttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  // OkHttpClient built without the auth interceptor: only the logging interceptor and preferences
  // feed it. The auth service, CRPT/True APIs, printer factory and payment system factory take
  // this client.
  private Provider<OkHttpClient> provideNonAuthOkHttpClientProvider;

  private Provider<AppAuthService> appAuthServiceProvider;

  private Provider<AuthInterceptor> provideAuthInterceptorProvider;

  // OkHttpClient that adds the auth interceptor. It feeds Retrofit and the App field. It depends
  // on AuthService only through the interceptor, which is why AuthService itself must use the
  // non-auth client.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<DeviceDao> providesDeviceDaoProvider;

  private Provider<DeviceRepository> DeviceRepositoryProvider;

  private Provider<AppDeviceRepository> appDeviceRepositoryProvider;

  private Provider<SchedulerFactory> provideSchedulerFactoryProvider;

  private Provider<AppSchedulerFactory> appSchedulerFactoryProvider;

  private Provider<RemoteApi> provideRemoteApiProvider;

  private Provider<DaDataApi> provideDaDataApiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  // Concrete API helper combining RemoteApi (through Retrofit) and DaDataApi. It is cached, and
  // provideApiHelperProvider exposes it as ApiHelper.
  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<EgaisService> provideEgaisServiceProvider;

  // Unwrapped concrete binding. The cached provideEgaisServiceProvider asks it only once, so one
  // AppEgaisService backs the EgaisService interface.
  private Provider<AppEgaisService> appEgaisServiceProvider;

  private Provider<CrptApi> provideCrptApiProvider;

  private Provider<CrptApiHelper> provideCrptApiHelperProvider;

  private Provider<AppCrptApiHelper> appCrptApiHelperProvider;

  private Provider<TrueApi> provideTrueApiProvider;

  private Provider<TrueApiHelper> provideTrueApiHelperProvider;

  private Provider<AppTrueApiHelper> appTrueApiHelperProvider;

  private Provider<CrptDocumentDao> providesCrptDocumentDaoProvider;

  private Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  private Provider<AppCrptDocumentRepository> appCrptDocumentRepositoryProvider;

  // Provider of the TapDao, built from the shared database. It is unwrapped, so the DAO is
  // requested from the module on each get; the cached tap repository calls it only once.
  private Provider<TapDao> providesTapProvider;

  private Provider<TapRepository> tapRepositoryProvider;

  private Provider<AppTapRepository> appTapRepositoryProvider;

  private Provider<TapService> provideTapServiceProvider;

  private Provider<AppTapService> appTapServiceProvider;

  private Provider<NomenclatureDao> providesProductDaoProvider;

  private Provider<TempNomenclatureDao> providesTempProductDaoProvider;

  // Binding for NomenclatureRepository, despite the product-oriented field name.
  // nomenclatureRepository() returns its value.
  private Provider<NomenclatureRepository> productRepositoryProvider;

  private Provider<AppNomenclatureRepository> appNomenclatureRepositoryProvider;

  private Provider<ReceiptDao> providesReceiptDaoProvider;

  private Provider<AppReceiptRepository> appReceiptRepositoryProvider;

  private Provider<ReceiptRepository> receiptRepositoryProvider;

  private Provider<QualityRemarksService> provideQualityRemarksServiceProvider;

  private Provider<AppQualityRemarksService> appQualityRemarksServiceProvider;

  private Provider<PrinterFactory> providePrinterFactoryProvider;

  private Provider<AppPrinterFactory> appPrinterFactoryProvider;

  private Provider<PrintService> providePrintServiceProvider;

  private Provider<AppPrintService> appPrintServiceProvider;

  private Provider<OrderEventDao> providesOrderEventDaoProvider;

  private Provider<AppOrderEventRepository> appOrderEventRepositoryProvider;

  private Provider<OrderEventRepository> orderEventRepositoryProvider;

  private Provider<OrdersService> provideOrdersServiceProvider;

  private Provider<AppOrdersService> appOrdersServiceProvider;

  private Provider<PaymentSystemFactory> providePaymentSystemFactoryProvider;

  private Provider<AppPaymentSystemFactory> appPaymentSystemFactoryProvider;

  private Provider<RequestReportDao> providesRequestReportDaoProvider;

  private Provider<AppRequestReportRepository> appRequestReportRepositoryProvider;

  private Provider<RequestReportRepository> requestReportRepositoryProvider;

  private Provider<Cicerone<Router>> provideCiceroneProvider;

  private Provider<AppMyNavigator> appMyNavigatorProvider;

  private Provider<MyNavigator> provideAppNavigatorProvider;

  private Provider<CheckProcessor> provideCheckProcessorProvider;

  // Unwrapped concrete check processor with the largest set of collaborators in the first pass.
  // provideCheckProcessorProvider caches the single interface instance that consumers receive.
  private Provider<AppCheckProcessor> appCheckProcessorProvider;

  private Provider<ReceiptCalculator> provideReceiptCalculatorProvider;

  private Provider<AppReceiptCalculator> appReceiptCalculatorProvider;

  private Provider<PromoDao> providesPromoDaoProvider;

  private Provider<PromoRepository> promoRepositoryProvider;

  private Provider<AppPromoRepository> appPromoRepositoryProvider;

  private Provider<PromoService> providePromoServiceProvider;

  private Provider<AppPromoService> appPromoServiceProvider;

  private Provider<ShiftHelper> provideShiftHelperProvider;

  private Provider<AppShiftHelper> appShiftHelperProvider;

  private Provider<DiscountDao> providesDiscountDaoProvider;

  private Provider<AppDiscountRepository> appDiscountRepositoryProvider;

  private Provider<DiscountRepository> DiscountRepositoryProvider;

  private Provider<ScalesService> provideScalesServiceProvider;

  private Provider<AppScalesService> appScalesServiceProvider;

  private Provider<UsbDevicesService> provideUsbDevicesServiceProvider;

  private Provider<AppUsbDevicesService> appUsbDevicesServiceProvider;

  private Provider<PlanDao> providesPlanDaoProvider;

  private Provider<PlanRepository> planRepositoryProvider;

  private Provider<AppPlanRepository> appPlanRepositoryProvider;

  private Provider<PlanElementDao> providesPlanElementDaoProvider;

  private Provider<PlanElementRepository> planElementRepositoryProvider;

  private Provider<AppPlanElementRepository> appPlanElementRepositoryProvider;

  private Provider<PlanStepDao> providesPlanStepDaoProvider;

  private Provider<PlanStepRepository> planStepRepositoryProvider;

  private Provider<AppPlanStepRepository> appPlanStepRepositoryProvider;

  private Provider<AppCentrifugaService> appCentrifugaServiceProvider;

  private Provider<CentrifugaService> provideCentrifugaServiceProvider;

  private Provider<ProductionPlanService> provideProductionPlanServiceProvider;

  private Provider<AppProductionPlanService> appProductionPlanServiceProvider;

  private Provider<KassaService> provideKassaServiceProvider;

  // Cached AppKassaService. It is read both by the interface binding provideKassaServiceProvider
  // and directly by AppNetworkCartSyncService, so both receive the same concrete object.
  private Provider<AppKassaService> appKassaServiceProvider;

  private Provider<RemaindersService> provideRemaindersServiceProvider;

  private Provider<AppRemaindersService> appRemaindersServiceProvider;

  private Provider<CrptService> provideCrptServiceProvider;

  private Provider<AppCrptService> appCrptServiceProvider;

  private Provider<NetworkCartSyncService> provideNetworkCartSyncServiceProvider;

  private Provider<AppNetworkCartSyncService> appNetworkCartSyncServiceProvider;

  private Provider<StoreDao> providesStoreDaoProvider;

  private Provider<AppStoreRepository> appStoreRepositoryProvider;

  private Provider<StoreRepository> StoreRepositoryProvider;

  private Provider<UomDao> providesUomDaoProvider;

  private Provider<AppUomRepository> appUomRepositoryProvider;

  private Provider<UomRepository> uomRepositoryProvider;

  private Provider<TagDao> providesTagDaoProvider;

  private Provider<AppTagRepository> appTagRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<ExpiresTypeDao> providesExpiresTypeDaoProvider;

  private Provider<AppExpiresTypeRepository> appExpiresTypeRepositoryProvider;

  private Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;

  private Provider<DeliveryTypeDao> providesDeliveryTypeDaoProvider;

  private Provider<AppDeliveryTypeRepository> appDeliveryTypeRepositoryProvider;

  private Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;

  private Provider<ProviderDao> providesProviderDaoProvider;

  private Provider<AppProviderRepository> appProviderRepositoryProvider;

  private Provider<ProviderRepository> ProviderRepositoryProvider;

  private Provider<IOEventDao> providesIOEventDaoProvider;

  private Provider<AppIOEventRepository> appIOEventRepositoryProvider;

  private Provider<IOEventRepository> IOEventRepositoryProvider;

  private Provider<AnalyticsService> provideAnalyticsServiceProvider;

  private Provider<AppAnalyticsService> appAnalyticsServiceProvider;

  private Provider<SyncService> provideSyncServiceProvider;

  private Provider<AppSyncService> appSyncServiceProvider;

  private Provider<ScannerService> provideScannerServiceProvider;

  private Provider<AppScannerService> appScannerServiceProvider;

  // Cached RecyclerView.RecycledViewPool: every caller of recycledViewPool() shares one pool of
  // recycled views for the life of this component.
  private Provider<RecyclerView.RecycledViewPool> provideRecycledViewPoolProvider;

  // Binding for the MarkingService interface, although the field name says tobacco.
  // markingService() reads this field.
  private Provider<MarkingService> provideTobaccoServiceProvider;

  private Provider<AppMarkingService> appMarkingServiceProvider;

  // Kept only for context() and application(), which call the module's static factory methods
  // directly instead of going through a stored provider.
  private final ApplicationModule applicationModule;

  // Private: instances come only from Builder.build(), which has already checked that both modules
  // are non-null.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      RoomModule roomModuleParam) {
    // Stored before wiring so that the context and application accessors can use the module.
    this.applicationModule = applicationModuleParam;
    // The first pass has to run before initialize2. The second pass passes fields set here, such
    // as planRepositoryProvider, provideCentrifugaServiceProvider, provideCheckProcessorProvider
    // and the repository providers, into new factories. Swapping the calls would hand those
    // factories null references.
    initialize(applicationModuleParam, roomModuleParam);
    initialize2(applicationModuleParam, roomModuleParam);

  }

  // Entry point for creating the component: set both modules, then call build().
  public static Builder builder() {
    return new Builder();
  }

  // First wiring pass. Each statement creates factories and wraps them, without building any
  // object. A binding has to be assigned before any later statement passes it as a dependency,
  // because factories hold the Provider reference they receive at creation time. The pass ends
  // with the production-plan repositories and the Centrifuga service.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final RoomModule roomModuleParam) {
    // Nested assignments set provideContextProvider, providePreferenceNameProvider,
    // provideGsonProvider and the boolean adapter provider as a side effect of building the
    // preferences-helper factory. They are therefore ready for every later statement. The chain
    // runs: Gson depends on the boolean-as-int adapter; AppPreferencesHelper depends on context,
    // preference name and Gson.
    this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam), providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam), provideGsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleParam, provideGsonBooleanAsIntAdapterProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonBooleanAsIntAdapterFactory.create(applicationModuleParam))))));
    // Most concrete services follow the same two-step pattern: a cached concrete provider, then a
    // cached module method that maps it to its interface type. Consumers receive the interface
    // binding.
    this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(applicationModuleParam, appPreferencesHelperProvider));
    this.provideShiftStoragePrefInfoProvider = ApplicationModule_ProvideShiftStoragePrefInfoFactory.create(applicationModuleParam);
    // Shift storage gets its own preference info string, separate from the main preference name
    // used at 608.
    this.appShiftStorageProvider = DoubleCheck.provider(AppShiftStorage_Factory.create(provideContextProvider, provideShiftStoragePrefInfoProvider));
    this.provideShiftStorageProvider = DoubleCheck.provider(ApplicationModule_ProvideShiftStorageFactory.create(applicationModuleParam, appShiftStorageProvider));
    // The database provider is created inline here, at its first use, and later DAO statements
    // reuse the field. Opening the database is deferred until some DAO provider's get() runs.
    this.providesUserDaoProvider = DoubleCheck.provider(RoomModule_ProvidesUserDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesRoomDatabaseFactory.create(roomModuleParam))));
    this.provideModelMapperProvider = DoubleCheck.provider(ApplicationModule_ProvideModelMapperFactory.create(applicationModuleParam));
    // Repository pattern used throughout: the concrete repository takes its DAO plus the shared
    // ModelMapper. The RoomModule method then exposes it as the repository interface, and that
    // module binding is the cached one.
    this.appUserRepositoryProvider = AppUserRepository_Factory.create(providesUserDaoProvider, provideModelMapperProvider);
    this.UserRepositoryProvider = DoubleCheck.provider(RoomModule_UserRepositoryFactory.create(roomModuleParam, appUserRepositoryProvider));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpLoggingInterceptorFactory.create(applicationModuleParam));
    // Built before the auth service because AppAuthService needs a client and can only take this
    // one without creating a dependency loop.
    this.provideNonAuthOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideNonAuthOkHttpClientFactory.create(applicationModuleParam, provideHttpLoggingInterceptorProvider, providePreferencesHelperProvider));
    // AuthService depends on preferences, logging, Gson, shift storage, the user repository and
    // the non-auth client. It is cached, so every consumer of provideAuthServiceProvider shares
    // one instance and its state.
    this.appAuthServiceProvider = DoubleCheck.provider(AppAuthService_Factory.create(provideContextProvider, providePreferencesHelperProvider, provideHttpLoggingInterceptorProvider, provideGsonProvider, provideShiftStorageProvider, UserRepositoryProvider, provideNonAuthOkHttpClientProvider));
    this.provideAuthServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthServiceFactory.create(applicationModuleParam, appAuthServiceProvider));
    // The interceptor depends on AuthService and preferences. Placing it after 619 and before 622
    // keeps the order auth service, then interceptor, then authenticated client.
    this.provideAuthInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthInterceptorFactory.create(applicationModuleParam, provideAuthServiceProvider, providePreferencesHelperProvider));
    // Authenticated client: logging interceptor plus auth interceptor. Anything built from
    // Retrofit at 628 sends requests through it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleParam, provideHttpLoggingInterceptorProvider, provideAuthInterceptorProvider));
    this.providesDeviceDaoProvider = DoubleCheck.provider(RoomModule_ProvidesDeviceDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appDeviceRepositoryProvider = AppDeviceRepository_Factory.create(providesDeviceDaoProvider, provideModelMapperProvider);
    this.DeviceRepositoryProvider = DoubleCheck.provider(RoomModule_DeviceRepositoryFactory.create(roomModuleParam, appDeviceRepositoryProvider));
    // The concrete scheduler factory needs only context. The interface binding on the next line is
    // what services receive.
    this.appSchedulerFactoryProvider = DoubleCheck.provider(AppSchedulerFactory_Factory.create(provideContextProvider));
    this.provideSchedulerFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSchedulerFactoryFactory.create(applicationModuleParam, appSchedulerFactoryProvider));
    // Retrofit combines the shared Gson, the authenticated client and preferences. RemoteApi is
    // derived from it on the next line, so remote calls go through the auth interceptor.
    this.provideRetrofitProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitFactory.create(applicationModuleParam, provideGsonProvider, provideOkHttpClientProvider, providePreferencesHelperProvider));
    this.provideRemoteApiProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteApiFactory.create(applicationModuleParam, provideRetrofitProvider));
    // DaDataApi is built from Gson and the logging interceptor only. It does not use the Retrofit
    // instance or either shared OkHttpClient.
    this.provideDaDataApiProvider = DoubleCheck.provider(ApplicationModule_ProvideDaDataApiFactory.create(applicationModuleParam, provideGsonProvider, provideHttpLoggingInterceptorProvider));
    // AppApiHelper wraps RemoteApi and DaDataApi. Services that call the backend take the
    // ApiHelper interface from 632 rather than the APIs directly.
    this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create(provideContextProvider, provideRemoteApiProvider, provideDaDataApiProvider));
    this.provideApiHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideApiHelperFactory.create(applicationModuleParam, appApiHelperProvider));
    // Egais binding must exist before 635 and 638, where both marking APIs take
    // provideEgaisServiceProvider as a dependency.
    this.appEgaisServiceProvider = AppEgaisService_Factory.create(provideContextProvider, providePreferencesHelperProvider);
    this.provideEgaisServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideEgaisServiceFactory.create(applicationModuleParam, appEgaisServiceProvider));
    // The CRPT API uses Gson, logging, preferences, the Egais service and the non-auth client, not
    // the authenticated client built at 622.
    this.provideCrptApiProvider = DoubleCheck.provider(ApplicationModule_ProvideCrptApiFactory.create(applicationModuleParam, provideGsonProvider, provideHttpLoggingInterceptorProvider, providePreferencesHelperProvider, provideEgaisServiceProvider, provideNonAuthOkHttpClientProvider));
    this.appCrptApiHelperProvider = AppCrptApiHelper_Factory.create(provideContextProvider, provideCrptApiProvider);
    this.provideCrptApiHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCrptApiHelperFactory.create(applicationModuleParam, appCrptApiHelperProvider));
    // True API is wired with the same five dependencies as the CRPT API at 635, each its own
    // cached binding.
    this.provideTrueApiProvider = DoubleCheck.provider(ApplicationModule_ProvideTrueApiFactory.create(applicationModuleParam, provideGsonProvider, provideHttpLoggingInterceptorProvider, providePreferencesHelperProvider, provideEgaisServiceProvider, provideNonAuthOkHttpClientProvider));
    this.appTrueApiHelperProvider = AppTrueApiHelper_Factory.create(provideContextProvider, provideTrueApiProvider);
    this.provideTrueApiHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideTrueApiHelperFactory.create(applicationModuleParam, appTrueApiHelperProvider));
    // Unwrapped DAO provider; the cached repository at 643 calls it only once.
    this.providesCrptDocumentDaoProvider = RoomModule_ProvidesCrptDocumentDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider);
    this.appCrptDocumentRepositoryProvider = AppCrptDocumentRepository_Factory.create(providesCrptDocumentDaoProvider, provideModelMapperProvider);
    this.crptDocumentRepositoryProvider = DoubleCheck.provider(RoomModule_CrptDocumentRepositoryFactory.create(roomModuleParam, appCrptDocumentRepositoryProvider));
    this.providesTapProvider = RoomModule_ProvidesTapFactory.create(roomModuleParam, providesRoomDatabaseProvider);
    this.appTapRepositoryProvider = AppTapRepository_Factory.create(providesTapProvider, provideModelMapperProvider);
    this.tapRepositoryProvider = DoubleCheck.provider(RoomModule_TapRepositoryFactory.create(roomModuleParam, appTapRepositoryProvider));
    // Tap service: takes the True API helper, Egais service, CRPT document and tap repositories,
    // and shift storage. It must come after 640, 643 and 646, which assign the providers it
    // receives.
    this.appTapServiceProvider = DoubleCheck.provider(AppTapService_Factory.create(provideContextProvider, providePreferencesHelperProvider, provideGsonProvider, provideTrueApiHelperProvider, provideEgaisServiceProvider, crptDocumentRepositoryProvider, tapRepositoryProvider, provideShiftStorageProvider));
    this.provideTapServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideTapServiceFactory.create(applicationModuleParam, appTapServiceProvider));
    this.providesProductDaoProvider = DoubleCheck.provider(RoomModule_ProvidesProductDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.providesTempProductDaoProvider = DoubleCheck.provider(RoomModule_ProvidesTempProductDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    // The nomenclature repository takes two DAOs, the main and the temporary product DAO, plus
    // ModelMapper and preferences, unlike the single-DAO repositories elsewhere.
    this.appNomenclatureRepositoryProvider = AppNomenclatureRepository_Factory.create(providesProductDaoProvider, providesTempProductDaoProvider, provideModelMapperProvider, providePreferencesHelperProvider);
    this.productRepositoryProvider = DoubleCheck.provider(RoomModule_ProductRepositoryFactory.create(roomModuleParam, appNomenclatureRepositoryProvider));
    this.providesReceiptDaoProvider = DoubleCheck.provider(RoomModule_ProvidesReceiptDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appReceiptRepositoryProvider = AppReceiptRepository_Factory.create(providesReceiptDaoProvider, provideModelMapperProvider);
    this.receiptRepositoryProvider = DoubleCheck.provider(RoomModule_ReceiptRepositoryFactory.create(roomModuleParam, appReceiptRepositoryProvider));
    // Quality remarks service uses auth, the API helper and preferences. It is assigned here so
    // that the sync service in initialize2 can take it.
    this.appQualityRemarksServiceProvider = DoubleCheck.provider(AppQualityRemarksService_Factory.create(provideContextProvider, provideAuthServiceProvider, provideApiHelperProvider, providePreferencesHelperProvider));
    this.provideQualityRemarksServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideQualityRemarksServiceFactory.create(applicationModuleParam, appQualityRemarksServiceProvider));
    // The printer factory needs the device repository (625) and the non-auth HTTP client. USB
    // devices, check processing and sync all share this cached factory.
    this.appPrinterFactoryProvider = DoubleCheck.provider(AppPrinterFactory_Factory.create(provideContextProvider, providePreferencesHelperProvider, DeviceRepositoryProvider, provideGsonProvider, provideNonAuthOkHttpClientProvider));
    this.providePrinterFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePrinterFactoryFactory.create(applicationModuleParam, appPrinterFactoryProvider));
    // The print service is built on the printer factory and the receipt repository. This is why
    // receiptRepositoryProvider is assigned at 655, before this line.
    this.appPrintServiceProvider = DoubleCheck.provider(AppPrintService_Factory.create(providePrinterFactoryProvider, providePreferencesHelperProvider, receiptRepositoryProvider));
    this.providePrintServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidePrintServiceFactory.create(applicationModuleParam, appPrintServiceProvider));
    this.providesOrderEventDaoProvider = DoubleCheck.provider(RoomModule_ProvidesOrderEventDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appOrderEventRepositoryProvider = AppOrderEventRepository_Factory.create(providesOrderEventDaoProvider, provideModelMapperProvider);
    this.orderEventRepositoryProvider = DoubleCheck.provider(RoomModule_OrderEventRepositoryFactory.create(roomModuleParam, appOrderEventRepositoryProvider));
    // The orders service depends on the print service, so 661 must precede it. The check processor
    // and the sync service in turn depend on it.
    this.appOrdersServiceProvider = DoubleCheck.provider(AppOrdersService_Factory.create(provideContextProvider, orderEventRepositoryProvider, provideApiHelperProvider, providePreferencesHelperProvider, provideGsonProvider, provideShiftStorageProvider, receiptRepositoryProvider, providePrintServiceProvider));
    this.provideOrdersServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideOrdersServiceFactory.create(applicationModuleParam, appOrdersServiceProvider));
    // The payment system factory combines the device repository, the scheduler factory, the
    // non-auth client and Gson.
    this.appPaymentSystemFactoryProvider = DoubleCheck.provider(AppPaymentSystemFactory_Factory.create(provideContextProvider, DeviceRepositoryProvider, provideSchedulerFactoryProvider, provideNonAuthOkHttpClientProvider, provideGsonProvider));
    this.providePaymentSystemFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePaymentSystemFactoryFactory.create(applicationModuleParam, appPaymentSystemFactoryProvider));
    this.providesRequestReportDaoProvider = DoubleCheck.provider(RoomModule_ProvidesRequestReportDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appRequestReportRepositoryProvider = AppRequestReportRepository_Factory.create(providesRequestReportDaoProvider, provideModelMapperProvider);
    this.requestReportRepositoryProvider = DoubleCheck.provider(RoomModule_RequestReportRepositoryFactory.create(roomModuleParam, appRequestReportRepositoryProvider));
    // A single Cicerone<Router> is cached and shared by the navigator at 673 and by cicerone()
    // callers, so they drive the same router.
    this.provideCiceroneProvider = DoubleCheck.provider(ApplicationModule_ProvideCiceroneFactory.create(applicationModuleParam));
    this.appMyNavigatorProvider = DoubleCheck.provider(AppMyNavigator_Factory.create(provideContextProvider, provideCiceroneProvider, providePreferencesHelperProvider));
    this.provideAppNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideAppNavigatorFactory.create(applicationModuleParam, appMyNavigatorProvider));
    // Check processor: needs print, Egais, receipts, preferences, printer factory, auth, shift
    // storage, orders, payments, request reports, CRPT documents, tap service, navigator and
    // devices. Every one of those fields is assigned earlier in this pass.
    this.appCheckProcessorProvider = AppCheckProcessor_Factory.create(provideContextProvider, providePrintServiceProvider, provideEgaisServiceProvider, receiptRepositoryProvider, providePreferencesHelperProvider, providePrinterFactoryProvider, provideAuthServiceProvider, provideShiftStorageProvider, provideOrdersServiceProvider, providePaymentSystemFactoryProvider, requestReportRepositoryProvider, crptDocumentRepositoryProvider, provideTapServiceProvider, provideAppNavigatorProvider, DeviceRepositoryProvider);
    this.provideCheckProcessorProvider = DoubleCheck.provider(ApplicationModule_ProvideCheckProcessorFactory.create(applicationModuleParam, appCheckProcessorProvider));
    // The receipt calculator factory takes no dependencies; the cached wrapper keeps one
    // calculator per component.
    this.appReceiptCalculatorProvider = DoubleCheck.provider(AppReceiptCalculator_Factory.create());
    this.provideReceiptCalculatorProvider = DoubleCheck.provider(ApplicationModule_ProvideReceiptCalculatorFactory.create(applicationModuleParam, appReceiptCalculatorProvider));
    this.providesPromoDaoProvider = RoomModule_ProvidesPromoDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider);
    this.appPromoRepositoryProvider = AppPromoRepository_Factory.create(providesPromoDaoProvider, provideModelMapperProvider);
    this.promoRepositoryProvider = DoubleCheck.provider(RoomModule_PromoRepositoryFactory.create(roomModuleParam, appPromoRepositoryProvider));
    // The promo service needs the product repository (652), the promo repository (681) and auth,
    // along with preferences and the scheduler factory.
    this.appPromoServiceProvider = DoubleCheck.provider(AppPromoService_Factory.create(provideContextProvider, providePreferencesHelperProvider, provideSchedulerFactoryProvider, productRepositoryProvider, promoRepositoryProvider, provideAuthServiceProvider));
    this.providePromoServiceProvider = DoubleCheck.provider(ApplicationModule_ProvidePromoServiceFactory.create(applicationModuleParam, appPromoServiceProvider));
    // The shift helper combines shift storage, preferences, auth and the receipt repository.
    this.appShiftHelperProvider = DoubleCheck.provider(AppShiftHelper_Factory.create(provideContextProvider, provideShiftStorageProvider, providePreferencesHelperProvider, provideAuthServiceProvider, receiptRepositoryProvider));
    this.provideShiftHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideShiftHelperFactory.create(applicationModuleParam, appShiftHelperProvider));
    this.providesDiscountDaoProvider = DoubleCheck.provider(RoomModule_ProvidesDiscountDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appDiscountRepositoryProvider = AppDiscountRepository_Factory.create(providesDiscountDaoProvider, provideModelMapperProvider);
    this.DiscountRepositoryProvider = DoubleCheck.provider(RoomModule_DiscountRepositoryFactory.create(roomModuleParam, appDiscountRepositoryProvider));
    // The scales service takes the device repository, schedulers, Gson and preferences. It must be
    // assigned before 691, which passes it on.
    this.appScalesServiceProvider = DoubleCheck.provider(AppScalesService_Factory.create(provideContextProvider, DeviceRepositoryProvider, provideSchedulerFactoryProvider, provideGsonProvider, providePreferencesHelperProvider));
    this.provideScalesServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideScalesServiceFactory.create(applicationModuleParam, appScalesServiceProvider));
    // The USB devices service depends on both the scales service and the printer factory, so the
    // cached instances of those two are what it controls.
    this.appUsbDevicesServiceProvider = DoubleCheck.provider(AppUsbDevicesService_Factory.create(provideContextProvider, DeviceRepositoryProvider, provideSchedulerFactoryProvider, provideScalesServiceProvider, providePrinterFactoryProvider, provideGsonProvider));
    this.provideUsbDevicesServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideUsbDevicesServiceFactory.create(applicationModuleParam, appUsbDevicesServiceProvider));
    // The plan DAOs here and at 696 and 699 are unwrapped; each cached plan repository requests
    // its DAO once.
    this.providesPlanDaoProvider = RoomModule_ProvidesPlanDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider);
    this.appPlanRepositoryProvider = AppPlanRepository_Factory.create(providesPlanDaoProvider, provideModelMapperProvider);
    this.planRepositoryProvider = DoubleCheck.provider(RoomModule_PlanRepositoryFactory.create(roomModuleParam, appPlanRepositoryProvider));
    this.providesPlanElementDaoProvider = RoomModule_ProvidesPlanElementDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider);
    this.appPlanElementRepositoryProvider = AppPlanElementRepository_Factory.create(providesPlanElementDaoProvider, provideModelMapperProvider);
    this.planElementRepositoryProvider = DoubleCheck.provider(RoomModule_PlanElementRepositoryFactory.create(roomModuleParam, appPlanElementRepositoryProvider));
    this.providesPlanStepDaoProvider = RoomModule_ProvidesPlanStepDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider);
    this.appPlanStepRepositoryProvider = AppPlanStepRepository_Factory.create(providesPlanStepDaoProvider, provideModelMapperProvider);
    this.planStepRepositoryProvider = DoubleCheck.provider(RoomModule_PlanStepRepositoryFactory.create(roomModuleParam, appPlanStepRepositoryProvider));
    // The Centrifuga service needs only context, preferences and Gson. It is wired at the end of
    // this pass because the production-plan and sync services in initialize2 take it.
    this.appCentrifugaServiceProvider = DoubleCheck.provider(AppCentrifugaService_Factory.create(provideContextProvider, providePreferencesHelperProvider, provideGsonProvider));
    this.provideCentrifugaServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCentrifugaServiceFactory.create(applicationModuleParam, appCentrifugaServiceProvider));
  }

  // Second wiring pass. Every binding here depends on fields from initialize or on ones assigned
  // earlier in this method. The order inside it matters too: production plan before kassa, kassa
  // before remainders and network cart sync, and all repositories and services before the sync
  // service.
  @SuppressWarnings("unchecked")
  private void initialize2(final ApplicationModule applicationModuleParam,
      final RoomModule roomModuleParam) {
    // The production-plan service pulls together the three plan repositories, the product
    // repository, auth, preferences, Gson, the API helper and Centrifuga.
    this.appProductionPlanServiceProvider = DoubleCheck.provider(AppProductionPlanService_Factory.create(provideContextProvider, planRepositoryProvider, planElementRepositoryProvider, provideAuthServiceProvider, planStepRepositoryProvider, providePreferencesHelperProvider, provideGsonProvider, provideApiHelperProvider, productRepositoryProvider, provideCentrifugaServiceProvider));
    this.provideProductionPlanServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideProductionPlanServiceFactory.create(applicationModuleParam, appProductionPlanServiceProvider));
    // The kassa service uses the check processor, the receipt calculator, the promo and shift
    // helpers, repositories, USB devices, the navigator, printing, payments and the
    // production-plan service assigned at 710. A call to kassaService() builds everything along
    // that chain that does not yet exist.
    this.appKassaServiceProvider = DoubleCheck.provider(AppKassaService_Factory.create(provideContextProvider, provideGsonProvider, provideCheckProcessorProvider, providePreferencesHelperProvider, provideReceiptCalculatorProvider, providePromoServiceProvider, provideSchedulerFactoryProvider, provideShiftStorageProvider, provideAuthServiceProvider, provideShiftHelperProvider, DiscountRepositoryProvider, productRepositoryProvider, receiptRepositoryProvider, provideUsbDevicesServiceProvider, provideAppNavigatorProvider, providePrintServiceProvider, providePaymentSystemFactoryProvider, provideProductionPlanServiceProvider));
    this.provideKassaServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideKassaServiceFactory.create(applicationModuleParam, appKassaServiceProvider));
    // The remainders service takes the kassa interface binding, so it must follow 712.
    this.appRemaindersServiceProvider = DoubleCheck.provider(AppRemaindersService_Factory.create(provideContextProvider, provideApiHelperProvider, providePreferencesHelperProvider, provideKassaServiceProvider, productRepositoryProvider));
    this.provideRemaindersServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideRemaindersServiceFactory.create(applicationModuleParam, appRemaindersServiceProvider));
    this.appCrptServiceProvider = DoubleCheck.provider(AppCrptService_Factory.create(provideContextProvider, providePreferencesHelperProvider, provideGsonProvider, provideCrptApiHelperProvider));
    this.provideCrptServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideCrptServiceFactory.create(applicationModuleParam, appCrptServiceProvider));
    // Receives appKassaServiceProvider, the cached concrete kassa service, instead of the
    // KassaService interface binding used by 713.
    this.appNetworkCartSyncServiceProvider = DoubleCheck.provider(AppNetworkCartSyncService_Factory.create(provideContextProvider, providePreferencesHelperProvider, appKassaServiceProvider, provideGsonProvider));
    this.provideNetworkCartSyncServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkCartSyncServiceFactory.create(applicationModuleParam, appNetworkCartSyncServiceProvider));
    // The store, uom, tag, expires-type, delivery-type, provider and IO-event repositories from
    // here to 739 repeat the cached-DAO, unwrapped concrete and cached interface pattern.
    this.providesStoreDaoProvider = DoubleCheck.provider(RoomModule_ProvidesStoreDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appStoreRepositoryProvider = AppStoreRepository_Factory.create(providesStoreDaoProvider, provideModelMapperProvider);
    this.StoreRepositoryProvider = DoubleCheck.provider(RoomModule_StoreRepositoryFactory.create(roomModuleParam, appStoreRepositoryProvider));
    this.providesUomDaoProvider = DoubleCheck.provider(RoomModule_ProvidesUomDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appUomRepositoryProvider = AppUomRepository_Factory.create(providesUomDaoProvider, provideModelMapperProvider);
    this.uomRepositoryProvider = DoubleCheck.provider(RoomModule_UomRepositoryFactory.create(roomModuleParam, appUomRepositoryProvider));
    this.providesTagDaoProvider = DoubleCheck.provider(RoomModule_ProvidesTagDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appTagRepositoryProvider = AppTagRepository_Factory.create(providesTagDaoProvider, provideModelMapperProvider);
    this.tagRepositoryProvider = DoubleCheck.provider(RoomModule_TagRepositoryFactory.create(roomModuleParam, appTagRepositoryProvider));
    this.providesExpiresTypeDaoProvider = DoubleCheck.provider(RoomModule_ProvidesExpiresTypeDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appExpiresTypeRepositoryProvider = AppExpiresTypeRepository_Factory.create(providesExpiresTypeDaoProvider, provideModelMapperProvider);
    this.expiresTypeRepositoryProvider = DoubleCheck.provider(RoomModule_ExpiresTypeRepositoryFactory.create(roomModuleParam, appExpiresTypeRepositoryProvider));
    this.providesDeliveryTypeDaoProvider = DoubleCheck.provider(RoomModule_ProvidesDeliveryTypeDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appDeliveryTypeRepositoryProvider = AppDeliveryTypeRepository_Factory.create(providesDeliveryTypeDaoProvider, provideModelMapperProvider);
    this.deliveryTypeRepositoryProvider = DoubleCheck.provider(RoomModule_DeliveryTypeRepositoryFactory.create(roomModuleParam, appDeliveryTypeRepositoryProvider));
    this.providesProviderDaoProvider = DoubleCheck.provider(RoomModule_ProvidesProviderDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appProviderRepositoryProvider = AppProviderRepository_Factory.create(providesProviderDaoProvider, provideModelMapperProvider);
    this.ProviderRepositoryProvider = DoubleCheck.provider(RoomModule_ProviderRepositoryFactory.create(roomModuleParam, appProviderRepositoryProvider));
    this.providesIOEventDaoProvider = DoubleCheck.provider(RoomModule_ProvidesIOEventDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));
    this.appIOEventRepositoryProvider = AppIOEventRepository_Factory.create(providesIOEventDaoProvider, provideModelMapperProvider);
    this.IOEventRepositoryProvider = DoubleCheck.provider(RoomModule_IOEventRepositoryFactory.create(roomModuleParam, appIOEventRepositoryProvider));
    // The analytics service records through the IO event repository assigned at 739 and reaches
    // the backend through the API helper.
    this.appAnalyticsServiceProvider = DoubleCheck.provider(AppAnalyticsService_Factory.create(provideContextProvider, IOEventRepositoryProvider, provideApiHelperProvider, providePreferencesHelperProvider, provideGsonProvider, provideAuthServiceProvider));
    this.provideAnalyticsServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsServiceFactory.create(applicationModuleParam, appAnalyticsServiceProvider));
    // The sync service receives the widest set of bindings in the component: repositories, remote
    // helpers, printing, payments, orders, plans, marking, cart sync and analytics. It must stay
    // last among them, since any provider it takes that was not yet assigned would be passed as
    // null.
    this.appSyncServiceProvider = DoubleCheck.provider(AppSyncService_Factory.create(provideContextProvider, productRepositoryProvider, receiptRepositoryProvider, providePreferencesHelperProvider, provideQualityRemarksServiceProvider, provideRemaindersServiceProvider, provideCentrifugaServiceProvider, provideOrdersServiceProvider, provideProductionPlanServiceProvider, provideCrptServiceProvider, provideNetworkCartSyncServiceProvider, provideApiHelperProvider, provideGsonProvider, DiscountRepositoryProvider, requestReportRepositoryProvider, promoRepositoryProvider, StoreRepositoryProvider, DeviceRepositoryProvider, providePaymentSystemFactoryProvider, uomRepositoryProvider, tagRepositoryProvider, expiresTypeRepositoryProvider, deliveryTypeRepositoryProvider, ProviderRepositoryProvider, UserRepositoryProvider, providePrinterFactoryProvider, providePrintServiceProvider, provideAnalyticsServiceProvider));
    this.provideSyncServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideSyncServiceFactory.create(applicationModuleParam, appSyncServiceProvider));
    // Unwrapped concrete scanner bound only to preferences; the cached interface binding on the
    // next line makes one instance shared.
    this.appScannerServiceProvider = AppScannerService_Factory.create(providePreferencesHelperProvider);
    this.provideScannerServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideScannerServiceFactory.create(applicationModuleParam, appScannerServiceProvider));
    // The RecycledViewPool comes straight from the module with no concrete class in between. It is
    // cached, so adapters that share it reuse view holders across lists.
    this.provideRecycledViewPoolProvider = DoubleCheck.provider(ApplicationModule_ProvideRecycledViewPoolFactory.create(applicationModuleParam));
    // The marking service needs only context. Its interface binding is stored in
    // provideTobaccoServiceProvider.
    this.appMarkingServiceProvider = DoubleCheck.provider(AppMarkingService_Factory.create(provideContextProvider));
    this.provideTobaccoServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideTobaccoServiceFactory.create(applicationModuleParam, appMarkingServiceProvider));
  }

  // Fills the App's injected fields. It has to be called after build() has finished wiring.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Calls the module method on each call rather than provideContextProvider. The result is the
  // same as other consumers get only if the module returns the same Context each time.
  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  // Like most accessors below, returns the cached instance. The first call builds the object and
  // any missing dependencies; later calls return that same object.
  @Override
  public SchedulerFactory schedulerFactory() {
    return provideSchedulerFactoryProvider.get();
  }

  // No Application provider field exists; the module's static method is called on every call.
  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    return providePreferencesHelperProvider.get();
  }

  @Override
  public ShiftStorage shiftStorage() {
    return provideShiftStorageProvider.get();
  }

  @Override
  public ApiHelper apiHelper() {
    return provideApiHelperProvider.get();
  }

  @Override
  public CrptApiHelper crptApiHelper() {
    return provideCrptApiHelperProvider.get();
  }

  @Override
  public TrueApiHelper trueApiHelper() {
    return provideTrueApiHelperProvider.get();
  }

  @Override
  public TapService tapService() {
    return provideTapServiceProvider.get();
  }

  // Returns the single cached AppDatabase that every DAO provider in this component was built
  // from. The first call from any path triggers the module's database creation.
  @Override
  public AppDatabase appDatabase() {
    return providesRoomDatabaseProvider.get();
  }

  // The first call may construct a large part of the graph, since the sync service depends on most
  // repositories and services wired in both passes.
  @Override
  public SyncService syncService() {
    return provideSyncServiceProvider.get();
  }

  @Override
  public ScannerService scannerService() {
    // Returns one shared ScannerService even though the concrete provider behind it is unwrapped,
    // because the interface binding is cached.
    return provideScannerServiceProvider.get();
  }

  @Override
  public OrdersService ordersService() {
    return provideOrdersServiceProvider.get();
  }

  @Override
  public PrintService printService() {
    return providePrintServiceProvider.get();
  }

  @Override
  public RecyclerView.RecycledViewPool recycledViewPool() {
    return provideRecycledViewPoolProvider.get();
  }

  @Override
  public AuthService authService() {
    return provideAuthServiceProvider.get();
  }

  @Override
  public ScalesService scalesService() {
    return provideScalesServiceProvider.get();
  }

  @Override
  public EgaisService egaisService() {
    return provideEgaisServiceProvider.get();
  }

  @Override
  public UsbDevicesService usbDevicesService() {
    return provideUsbDevicesServiceProvider.get();
  }

  @Override
  public QualityRemarksService qualityRemarksService() {
    return provideQualityRemarksServiceProvider.get();
  }

  @Override
  public RemaindersService remaindersService() {
    return provideRemaindersServiceProvider.get();
  }

  @Override
  public CentrifugaService centrifugaService() {
    return provideCentrifugaServiceProvider.get();
  }

  @Override
  public CrptService crptService() {
    return provideCrptServiceProvider.get();
  }

  @Override
  public ShiftHelper shiftHelper() {
    return provideShiftHelperProvider.get();
  }

  @Override
  public MarkingService markingService() {
    // Backed by provideTobaccoServiceProvider, which holds the MarkingService binding from 748.
    return provideTobaccoServiceProvider.get();
  }

  @Override
  public ReceiptCalculator receiptCalculator() {
    return provideReceiptCalculatorProvider.get();
  }

  @Override
  public AnalyticsService analyticsService() {
    // The first call builds the IO event DAO and repository chain (737 to 739) along with the
    // analytics service.
    return provideAnalyticsServiceProvider.get();
  }

  @Override
  public NomenclatureRepository nomenclatureRepository() {
    // Reads productRepositoryProvider, the field holding the NomenclatureRepository binding.
    return productRepositoryProvider.get();
  }

  @Override
  public ProviderRepository providerRepository() {
    return ProviderRepositoryProvider.get();
  }

  @Override
  public OrderEventRepository orderEventRepository() {
    return orderEventRepositoryProvider.get();
  }

  @Override
  public UomRepository uomRepository() {
    return uomRepositoryProvider.get();
  }

  @Override
  public TagRepository tagRepository() {
    return tagRepositoryProvider.get();
  }

  @Override
  public PromoRepository promoRepository() {
    return promoRepositoryProvider.get();
  }

  @Override
  public ReceiptRepository receiptRepository() {
    return receiptRepositoryProvider.get();
  }

  @Override
  public IOEventRepository ioEventRepository() {
    return IOEventRepositoryProvider.get();
  }

  @Override
  public ExpiresTypeRepository expiresTypeRepository() {
    return expiresTypeRepositoryProvider.get();
  }

  @Override
  public DeliveryTypeRepository deliveryTypeRepository() {
    return deliveryTypeRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return UserRepositoryProvider.get();
  }

  @Override
  public DiscountRepository discountRepository() {
    return DiscountRepositoryProvider.get();
  }

  @Override
  public StoreRepository storeRepository() {
    return StoreRepositoryProvider.get();
  }

  @Override
  public DeviceRepository deviceRepository() {
    // The same cached device repository is handed to the printer and payment factories, the scales
    // and USB services, the sync service and App.
    return DeviceRepositoryProvider.get();
  }

  @Override
  public PrinterFactory printerFactory() {
    return providePrinterFactoryProvider.get();
  }

  @Override
  public PaymentSystemFactory paymentSystemFactory() {
    return providePaymentSystemFactoryProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public Cicerone<Router> cicerone() {
    // Returns the same Cicerone that AppMyNavigator was constructed with, so routers taken from
    // here and from the navigator match.
    return provideCiceroneProvider.get();
  }

  @Override
  public MyNavigator appNavigator() {
    return provideAppNavigatorProvider.get();
  }

  @Override
  public CheckProcessor checkProcessor() {
    // Returns one CheckProcessor for the component: the concrete provider is unwrapped, but this
    // interface binding is cached.
    return provideCheckProcessorProvider.get();
  }

  @Override
  public ModelMapper modelMapper() {
    return provideModelMapperProvider.get();
  }

  @Override
  public KassaService kassaService() {
    // Returns the interface binding. AppNetworkCartSyncService holds the concrete instance from
    // appKassaServiceProvider instead.
    return provideKassaServiceProvider.get();
  }

  @Override
  public PromoService promoService() {
    return providePromoServiceProvider.get();
  }

  @Override
  public ProductionPlanService productionPlanService() {
    return provideProductionPlanServiceProvider.get();
  }

  @Override
  public RequestReportRepository requestReportRepository() {
    return requestReportRepositoryProvider.get();
  }

  @Override
  public CrptDocumentRepository crptDocumentRepository() {
    return crptDocumentRepositoryProvider.get();
  }

  @Override
  public TapRepository tapRepository() {
    return tapRepositoryProvider.get();
  }

  @Override
  public NetworkCartSyncService networkCartSyncService() {
    return provideNetworkCartSyncServiceProvider.get();
  }

  // Sets three fields on App and returns the same instance. Getting the OkHttpClient builds the
  // logging interceptor, preferences, user repository, auth service and auth interceptor if they
  // do not exist yet. Getting the device repository opens the shared database through its DAO.
  private App injectApp(App instance) {
    App_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
    App_MembersInjector.injectDeviceRepository(instance, DeviceRepositoryProvider.get());
    App_MembersInjector.injectPreferencesHelper(instance, providePreferencesHelperProvider.get());
    return instance;
  }

  // Collects both modules before the component is constructed. Every setter returns the builder
  // for chaining, and a Builder is meant for a single build() call per set of modules.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RoomModule roomModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than later during wiring.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      // Same null rule as the application module setter: a null RoomModule is rejected
      // immediately.
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Both modules are required; there is no default instance for either.
     */
    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class if
      // applicationModule was never set. The RoomModule check on the next line works the same way.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      // All wiring happens inside this constructor call, but no service, client or database is
      // created until something calls get() on a provider.
      return new DaggerApplicationComponent(applicationModule, roomModule);
    }
  }
}
