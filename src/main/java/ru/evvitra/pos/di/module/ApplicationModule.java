package ru.evvitra.pos.di.module;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.modelmapper.ModelMapper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.property.BasePromotionPropertyDto;
import ru.evvitra.pos.data.prefs.AppPreferencesHelper;
import ru.evvitra.pos.data.prefs.AppShiftStorage;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.AppApiHelper;
import ru.evvitra.pos.data.remote.AppCrptApiHelper;
import ru.evvitra.pos.data.remote.AppTrueApiHelper;
import ru.evvitra.pos.data.remote.CrptApi;
import ru.evvitra.pos.data.remote.CrptApiHelper;
import ru.evvitra.pos.data.remote.DaDataApi;
import ru.evvitra.pos.data.remote.RemoteApi;
import ru.evvitra.pos.data.remote.TrueApi;
import ru.evvitra.pos.data.remote.TrueApiHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.di.BaseHttpClient;
import ru.evvitra.pos.di.NoAuthHttpClient;
import ru.evvitra.pos.di.PreferenceInfo;
import ru.evvitra.pos.di.ShiftStoragePrefInfo;
import ru.evvitra.pos.service.analytics.AnalyticsService;
import ru.evvitra.pos.service.analytics.AppAnalyticsService;
import ru.evvitra.pos.service.auth.AppAuthService;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.centrifuga.AppCentrifugaService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;
import ru.evvitra.pos.service.egais.AppEgaisService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.kassa.AppKassaService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.calc.AppReceiptCalculator;
import ru.evvitra.pos.service.kassa.calc.ReceiptCalculator;
import ru.evvitra.pos.service.marking.AppCrptService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.auth.TrueApiAuthPermissiveAccessInterceptor;
import ru.evvitra.pos.service.marking.auth.TrueApiAuthSimpleSignInInterceptor;
import ru.evvitra.pos.service.marking.tap.AppTapService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.AppMyNavigator;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.orders.AppOrdersService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.AppProductionPlanService;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.AppPrintService;
import ru.evvitra.pos.service.print.AppPrinterFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.process.AppCheckProcessor;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.AppPromoService;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.remainders.AppRemaindersService;
import ru.evvitra.pos.service.remainders.RemaindersService;
import ru.evvitra.pos.service.remarks.AppQualityRemarksService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.scales.AppScalesService;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.scanner.AppScannerService;
import ru.evvitra.pos.service.scanner.ScannerService;
import ru.evvitra.pos.service.shift.AppShiftHelper;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.sync.AppNetworkCartSyncService;
import ru.evvitra.pos.service.sync.AppSyncService;
import ru.evvitra.pos.service.sync.NetworkCartSyncService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.AppSchedulerFactory;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.service.tobacco.AppMarkingService;
import ru.evvitra.pos.service.tobacco.MarkingService;
import ru.evvitra.pos.service.usb.AppUsbDevicesService;
import ru.evvitra.pos.service.usb.UsbDevicesService;
import ru.evvitra.pos.utils.etc.LocalDateSerializer;
import ru.evvitra.pos.utils.etc.PromotionDeserializer;
import ru.evvitra.pos.utils.network.AuthInterceptor;
import ru.evvitra.pos.utils.network.MyHttpLoggingInterceptor;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Application-wide bindings: the context, preferences, JSON, the HTTP clients and APIs, navigation
 * and every service interface bound to its App-prefixed implementation.
 */
@Module
public class ApplicationModule {

    static final String PREFERENCE_NAME = "pos_pref";
    static final String SHIFT_STORAGE_PREFERENCE_NAME = "pos_shift_pref";

    /** Dates in JSON, as the server writes them (TimeUtils' server date-time format). */
    static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    static final String DADATA_URL = "https://suggestions.dadata.ru/";

    private static final long CONNECT_TIMEOUT_S = 30;
    private static final long READ_WRITE_TIMEOUT_S = 60;

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return PREFERENCE_NAME;
    }

    @Provides
    @ShiftStoragePrefInfo
    String provideShiftStoragePrefInfo() {
        return SHIFT_STORAGE_PREFERENCE_NAME;
    }

    /**
     * The server writes flags as 0/1 as well as true/false (and sometimes as strings); all of them
     * read as booleans. Booleans are written as JSON booleans.
     */
    @Provides
    @Singleton
    TypeAdapter<Boolean> provideGsonBooleanAsIntAdapter() {
        return new TypeAdapter<Boolean>() {
            @Override
            public void write(JsonWriter out, Boolean value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value);
                }
            }

            @Override
            public Boolean read(JsonReader in) throws IOException {
                switch (in.peek()) {
                    case BOOLEAN:
                        return in.nextBoolean();
                    case NUMBER:
                        return in.nextInt() != 0;
                    case STRING:
                        String value = in.nextString();
                        return "1".equals(value) || Boolean.parseBoolean(value);
                    default:
                        in.skipValue();
                        return null;
                }
            }
        };
    }

    /**
     * Joda dates and times go as ISO text ("2024-03-01", "08:00:00.000"), as the database keeps
     * them, and are read back from it (a time may come as "08:00" too).
     */
    @Provides
    @Singleton
    Gson provideGson(TypeAdapter<Boolean> booleanAsIntAdapter) {
        return new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
                .registerTypeAdapter(new TypeToken<Property<BasePromotionPropertyDto>>() {
                }.getType(), new PromotionDeserializer())
                .registerTypeAdapter(LocalDate.class, new LocalDateSerializer())
                .registerTypeAdapter(LocalTime.class, new TypeAdapter<LocalTime>() {
                    @Override
                    public void write(JsonWriter out, LocalTime value) throws IOException {
                        out.value(value.toString());
                    }

                    @Override
                    public LocalTime read(JsonReader in) throws IOException {
                        return LocalTime.parse(in.nextString());
                    }
                }.nullSafe())
                .setDateFormat(SERVER_DATE_TIME_FORMAT)
                .create();
    }

    /**
     * Business objects keep most of their data in public fields without accessors, the Room models
     * in private fields with accessors, so public fields take part in the matching too.
     */
    @Provides
    @Singleton
    ModelMapper provideModelMapper() {
        ModelMapper modelMapper = new ModelMapper();
        modelMapper.getConfiguration().setFieldMatchingEnabled(true);
        return modelMapper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ShiftStorage provideShiftStorage(AppShiftStorage appShiftStorage) {
        return appShiftStorage;
    }

    // ---------------------------------------------------------------- HTTP

    @Provides
    @Singleton
    MyHttpLoggingInterceptor provideHttpLoggingInterceptor() {
        return new MyHttpLoggingInterceptor();
    }

    /**
     * Plain client: token refresh, printers, payment systems and the marking APIs build on it.
     */
    @Provides
    @Singleton
    @NoAuthHttpClient
    OkHttpClient provideNonAuthOkHttpClient(MyHttpLoggingInterceptor httpLoggingInterceptor,
                                            PreferencesHelper preferencesHelper) {
        return baseClientBuilder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    AuthInterceptor provideAuthInterceptor(AuthService authService, PreferencesHelper preferencesHelper) {
        return new AuthInterceptor(authService, preferencesHelper);
    }

    /**
     * Client of the app's own back end: token, token refresh and the block on a forbidden answer.
     */
    @Provides
    @Singleton
    @BaseHttpClient
    OkHttpClient provideOkHttpClient(MyHttpLoggingInterceptor httpLoggingInterceptor,
                                     AuthInterceptor authInterceptor) {
        return baseClientBuilder()
                .addInterceptor(authInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, @BaseHttpClient OkHttpClient okHttpClient,
                             PreferencesHelper preferencesHelper) {
        return retrofit(baseUrl(preferencesHelper.getApiServer()), gson, okHttpClient);
    }

    @Provides
    @Singleton
    RemoteApi provideRemoteApi(Retrofit retrofit) {
        return retrofit.create(RemoteApi.class);
    }

    @Provides
    @Singleton
    DaDataApi provideDaDataApi(Gson gson, MyHttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient client = baseClientBuilder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        return retrofit(DADATA_URL, gson, client).create(DaDataApi.class);
    }

    /**
     * Code checks on the marking CDN, authorised by the permissive-access API key.
     */
    @Provides
    @Singleton
    CrptApi provideCrptApi(Gson gson, MyHttpLoggingInterceptor httpLoggingInterceptor,
                           PreferencesHelper preferencesHelper, EgaisService egaisService,
                           @NoAuthHttpClient OkHttpClient noAuthOkHttpClient) {
        OkHttpClient client = baseClientBuilder()
                .addInterceptor(new TrueApiAuthPermissiveAccessInterceptor(gson, preferencesHelper, egaisService, noAuthOkHttpClient))
                .addInterceptor(httpLoggingInterceptor)
                .build();
        return retrofit(CrptService.PROD_CDN_URL, gson, client).create(CrptApi.class);
    }

    /**
     * Documents of the marking system, authorised by a token signed through the EGAIS key.
     */
    @Provides
    @Singleton
    TrueApi provideTrueApi(Gson gson, MyHttpLoggingInterceptor httpLoggingInterceptor,
                           PreferencesHelper preferencesHelper, EgaisService egaisService,
                           @NoAuthHttpClient OkHttpClient noAuthOkHttpClient) {
        OkHttpClient client = baseClientBuilder()
                .addInterceptor(new TrueApiAuthSimpleSignInInterceptor(gson, preferencesHelper, egaisService, noAuthOkHttpClient))
                .addInterceptor(httpLoggingInterceptor)
                .build();
        return retrofit(baseUrl(CrptService.getAuthServerUrl(preferencesHelper)), gson, client).create(TrueApi.class);
    }

    private static OkHttpClient.Builder baseClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
                .readTimeout(READ_WRITE_TIMEOUT_S, TimeUnit.SECONDS)
                .writeTimeout(READ_WRITE_TIMEOUT_S, TimeUnit.SECONDS);
    }

    private static Retrofit retrofit(String baseUrl, Gson gson, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Retrofit wants the base URL to end with a slash. */
    static String baseUrl(String server) {
        HttpUrl url = HttpUrl.get(server);
        return url.toString().endsWith("/") ? url.toString() : url + "/";
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    CrptApiHelper provideCrptApiHelper(AppCrptApiHelper appCrptApiHelper) {
        return appCrptApiHelper;
    }

    @Provides
    @Singleton
    TrueApiHelper provideTrueApiHelper(AppTrueApiHelper appTrueApiHelper) {
        return appTrueApiHelper;
    }

    // ---------------------------------------------------------------- navigation and UI

    @Provides
    @Singleton
    Cicerone<Router> provideCicerone() {
        return Cicerone.create();
    }

    @Provides
    @Singleton
    MyNavigator provideAppNavigator(AppMyNavigator appMyNavigator) {
        return appMyNavigator;
    }

    /**
     * One pool shared by the lists that show the same kind of rows.
     */
    @Provides
    @Singleton
    RecyclerView.RecycledViewPool provideRecycledViewPool() {
        return new RecyclerView.RecycledViewPool();
    }

    // ---------------------------------------------------------------- services

    @Provides
    @Singleton
    AuthService provideAuthService(AppAuthService appAuthService) {
        return appAuthService;
    }

    @Provides
    @Singleton
    SchedulerFactory provideSchedulerFactory(AppSchedulerFactory appSchedulerFactory) {
        return appSchedulerFactory;
    }

    @Provides
    @Singleton
    EgaisService provideEgaisService(AppEgaisService appEgaisService) {
        return appEgaisService;
    }

    @Provides
    @Singleton
    TapService provideTapService(AppTapService appTapService) {
        return appTapService;
    }

    @Provides
    @Singleton
    QualityRemarksService provideQualityRemarksService(AppQualityRemarksService appQualityRemarksService) {
        return appQualityRemarksService;
    }

    @Provides
    @Singleton
    PrinterFactory providePrinterFactory(AppPrinterFactory appPrinterFactory) {
        return appPrinterFactory;
    }

    @Provides
    @Singleton
    PrintService providePrintService(AppPrintService appPrintService) {
        return appPrintService;
    }

    @Provides
    @Singleton
    OrdersService provideOrdersService(AppOrdersService appOrdersService) {
        return appOrdersService;
    }

    @Provides
    @Singleton
    PaymentSystemFactory providePaymentSystemFactory(AppPaymentSystemFactory appPaymentSystemFactory) {
        return appPaymentSystemFactory;
    }

    @Provides
    @Singleton
    CheckProcessor provideCheckProcessor(AppCheckProcessor appCheckProcessor) {
        return appCheckProcessor;
    }

    @Provides
    @Singleton
    ReceiptCalculator provideReceiptCalculator(AppReceiptCalculator appReceiptCalculator) {
        return appReceiptCalculator;
    }

    @Provides
    @Singleton
    PromoService providePromoService(AppPromoService appPromoService) {
        return appPromoService;
    }

    @Provides
    @Singleton
    ShiftHelper provideShiftHelper(AppShiftHelper appShiftHelper) {
        return appShiftHelper;
    }

    @Provides
    @Singleton
    ScalesService provideScalesService(AppScalesService appScalesService) {
        return appScalesService;
    }

    @Provides
    @Singleton
    UsbDevicesService provideUsbDevicesService(AppUsbDevicesService appUsbDevicesService) {
        return appUsbDevicesService;
    }

    @Provides
    @Singleton
    CentrifugaService provideCentrifugaService(AppCentrifugaService appCentrifugaService) {
        return appCentrifugaService;
    }

    @Provides
    @Singleton
    ProductionPlanService provideProductionPlanService(AppProductionPlanService appProductionPlanService) {
        return appProductionPlanService;
    }

    @Provides
    @Singleton
    KassaService provideKassaService(AppKassaService appKassaService) {
        return appKassaService;
    }

    @Provides
    @Singleton
    RemaindersService provideRemaindersService(AppRemaindersService appRemaindersService) {
        return appRemaindersService;
    }

    @Provides
    @Singleton
    CrptService provideCrptService(AppCrptService appCrptService) {
        return appCrptService;
    }

    @Provides
    @Singleton
    NetworkCartSyncService provideNetworkCartSyncService(AppNetworkCartSyncService appNetworkCartSyncService) {
        return appNetworkCartSyncService;
    }

    @Provides
    @Singleton
    AnalyticsService provideAnalyticsService(AppAnalyticsService appAnalyticsService) {
        return appAnalyticsService;
    }

    @Provides
    @Singleton
    SyncService provideSyncService(AppSyncService appSyncService) {
        return appSyncService;
    }

    @Provides
    @Singleton
    ScannerService provideScannerService(AppScannerService appScannerService) {
        return appScannerService;
    }

    @Provides
    @Singleton
    MarkingService provideTobaccoService(AppMarkingService appMarkingService) {
        return appMarkingService;
    }
}
