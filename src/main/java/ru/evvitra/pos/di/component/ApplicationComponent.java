/*
 * Root Dagger component, scoped @Singleton, assembled from ApplicationModule and RoomModule. It
 * injects the App instance and exposes a provision method for each shared object: context, network
 * helpers, database and repositories, preferences, navigation and business services. These methods
 * are the only route by which dependent components such as ActivityComponent reach these bindings,
 * so removing one breaks injection for any activity or fragment that needs it. Bindings marked
 * @Singleton yield one instance for the lifetime of this component, while unscoped ones are
 * rebuilt on each request.
 */
package ru.evvitra.pos.di.component;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import org.modelmapper.ModelMapper;

import ru.evvitra.pos.App;
import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.IOEventRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.OrderEventRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.db.repository.TagRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.data.remote.CrptApiHelper;
import ru.evvitra.pos.data.remote.TrueApiHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.di.module.ApplicationModule;
import ru.evvitra.pos.di.module.RoomModule;
import ru.evvitra.pos.service.analytics.AnalyticsService;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.centrifuga.CentrifugaService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.kassa.calc.ReceiptCalculator;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.marking.tap.TapService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.service.remainders.RemaindersService;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.scanner.ScannerService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.sync.NetworkCartSyncService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.service.tobacco.MarkingService;
import ru.evvitra.pos.service.usb.UsbDevicesService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * This component inject dependency to application class
 */
@Singleton
@Component(modules = {ApplicationModule.class, RoomModule.class})
public interface ApplicationComponent {

    // Fills the @Inject fields of App, so it must run before App uses any of them; unlike the
    // provision methods below, it exposes nothing to other components.
    void inject(App app);

    // Dagger matches on both type and qualifier, so a consumer must request @ApplicationContext
    // Context to receive this binding.
    @ApplicationContext
    Context context();

    // Unqualified, unlike context(), so consumers ask for Application directly.
    Application application();

    ApiHelper apiHelper();

    CrptApiHelper crptApiHelper();

    TrueApiHelper trueApiHelper();

    AppDatabase appDatabase();

    PreferencesHelper preferencesHelper();

    ShiftStorage shiftStorage();

    ReceiptRepository receiptRepository();

    NomenclatureRepository nomenclatureRepository();

    UomRepository uomRepository();

    ProviderRepository providerRepository();

    DeliveryTypeRepository deliveryTypeRepository();

    ExpiresTypeRepository expiresTypeRepository();

    ModelMapper modelMapper();

    DeviceRepository deviceRepository();

    DiscountRepository discountRepository();

    OrderEventRepository orderEventRepository();

    IOEventRepository ioEventRepository();

    UserRepository userRepository();

    StoreRepository storeRepository();

    TagRepository tagRepository();

    RequestReportRepository requestReportRepository();

    CrptDocumentRepository crptDocumentRepository();

    PromoRepository promoRepository();

    TapRepository tapRepository();

    // Cicerone is generic, so the Router type argument is part of the binding key and must match
    // the provided Cicerone<Router> exactly.
    Cicerone<Router> cicerone();

    KassaService kassaService();

    CheckProcessor checkProcessor();

    ScannerService scannerService();

    ReceiptCalculator receiptCalculator();

    MyNavigator appNavigator();

    PromoService promoService();

    Gson gson();

    AnalyticsService analyticsService();

    // A nested Android type is exposed like any other; whether activities share one pool depends
    // on how the module scopes it.
    RecyclerView.RecycledViewPool recycledViewPool();

    ShiftHelper shiftHelper();

    PaymentSystemFactory paymentSystemFactory();

    UsbDevicesService usbDevicesService();

    PrinterFactory printerFactory();

    SyncService syncService();

    NetworkCartSyncService networkCartSyncService();

    SchedulerFactory schedulerFactory();

    QualityRemarksService qualityRemarksService();

    MarkingService markingService();

    CentrifugaService centrifugaService();

    ProductionPlanService productionPlanService();

    EgaisService egaisService();

    TapService tapService();

    PrintService printService();

    RemaindersService remaindersService();

    ScalesService scalesService();

    OrdersService ordersService();

    CrptService crptService();

    // A new service needs a provision method like this one, besides its binding in a module,
    // before any activity-level class can inject it.
    AuthService authService();
}
