package ru.evvitra.pos.di.component;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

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
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.db.repository.crpt.TapRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.module.ActivityModule;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.kassa.KassaService;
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
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.scanner.ScannerService;
import ru.evvitra.pos.service.shift.ShiftHelper;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.block.BlockActivityMvpPresenter;
import ru.evvitra.pos.ui.block.BlockActivityMvpView;
import ru.evvitra.pos.ui.block.BlockActivityPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpView;
import ru.evvitra.pos.ui.login.LoginActivityPresenter;
import ru.evvitra.pos.ui.main.MainMvpPresenter;
import ru.evvitra.pos.ui.main.MainMvpView;
import ru.evvitra.pos.ui.main.MainPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpView;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpView;
import ru.evvitra.pos.ui.quality.QualityRemarkListPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpView;
import ru.evvitra.pos.ui.quality.rating.RatingPresenter;
import ru.evvitra.pos.ui.reg.RegActivityMvpPresenter;
import ru.evvitra.pos.ui.reg.RegActivityMvpView;
import ru.evvitra.pos.ui.reg.RegActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityPresenter;
import ru.evvitra.pos.ui.splash.SplashMvpPresenter;
import ru.evvitra.pos.ui.splash.SplashMvpView;
import ru.evvitra.pos.ui.splash.SplashPresenter;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Component holding one javax.inject.Provider field for each injectable type it hands out. None of
 * these fields is final or set where it is declared, so each stays null until initialize assigns
 * it. A lookup made before that returns nothing usable.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Two distinct Provider<Context> fields of the same type. Check what reads each one before
   * merging or removing either.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Context> contextProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<SchedulerFactory> schedulerFactoryProvider;

  /**
   * Each presenter appears as a pair: one field typed with the concrete presenter class and one
   * typed with its MvpPresenter interface. Java generics treat these as unrelated types, so a
   * request for the interface cannot be met by the concrete field. When a screen is added, renamed
   * or removed, change both fields of its pair together.
   */
  private Provider<LoginActivityPresenter<LoginActivityMvpView>> loginActivityPresenterProvider;

  private Provider<LoginActivityMvpPresenter<LoginActivityMvpView>>
      provideLoginActivityPresenterProvider;

  private Provider<BlockActivityPresenter<BlockActivityMvpView>>
      blockActivityPresenterProvider;

  private Provider<BlockActivityMvpPresenter<BlockActivityMvpView>>
      provideBlockActivityPresenterProvider;

  private Provider<RegActivityPresenter<RegActivityMvpView>> regActivityPresenterProvider;

  private Provider<RegActivityMvpPresenter<RegActivityMvpView>>
      provideRegActivityPresenterProvider;

  private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;

  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  private Provider<OnBoardingActivityPresenter<OnBoardingActivityMvpView>>
      onBoardingActivityPresenterProvider;

  private Provider<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>>
      provideOnBoardingActivityPresenterProvider;

  private Provider<QualityRemarkListPresenter<QualityRemarkListMvpView>>
      qualityRemarkListPresenterProvider;

  private Provider<QualityRemarkListMvpPresenter<QualityRemarkListMvpView>>
      provideQualityRemarkListPresenterProvider;

  private Provider<RatingPresenter<RatingMvpView>> ratingPresenterProvider;

  private Provider<RatingMvpPresenter<RatingMvpView>> provideRatingPresenterProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  /**
   * The device settings screens follow the same pair rule. Every concrete settings presenter has a
   * matching interface-typed field bound to the same MvpView type argument.
   */
  private Provider<ObnolorScalesSettingsActivityPresenter<ObnolorScalesSettingsActivityMvpView>>
      obnolorScalesSettingsActivityPresenterProvider;

  private Provider<ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>>
      provideObnolorScalesSettingsActivityPresenterProvider;

  private Provider<CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView>>
      casScalesSettingsActivityPresenterProvider;

  private Provider<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>>
      provideCasScalesSettingsActivityPresenterProvider;

  private Provider<GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView>>
      galtatraSettingsActivityPresenterProvider;

  private Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>>
      provideGaltatraSettingsActivityPresenterProvider;

  private Provider<EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView>>
      escPosPrintSettingsActivityPresenterProvider;

  /**
   * The type argument is split across lines only for width. It is the same pair shape as the
   * neighbouring fields.
   */
  private Provider<EscPosPrintSettingsActivityMvpPresenter<
          EscPosPrintSettingsActivityMvpView>>
      provideEscPosPrintSettingsActivityPresenterProvider;

  private Provider<SberSettingsActivityPresenter<SberSettingsActivityMvpView>>
      sberSettingsActivityPresenterProvider;

  private Provider<SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView>>
      provideSberSettingsActivityPresenterProvider;

  private Provider<WebKassaSettingsActivityPresenter<WebKassaSettingsActivityMvpView>>
      webKassaSettingsActivityPresenterProvider;

  private Provider<WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>>
      provideWebKassaSettingsActivityPresenterProvider;

  private Provider<FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView>>
      focusNfeSettingsActivityPresenterProvider;

  private Provider<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>>
      provideFocusNfeSettingsActivityPresenterProvider;

  private Provider<TitanSettingsActivityPresenter<TitanSettingsActivityMvpView>>
      titanSettingsActivityPresenterProvider;

  private Provider<TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>>
      provideTitanSettingsActivityPresenterProvider;

  private Provider<SmartSkySettingsActivityPresenter<SmartSkySettingsActivityMvpView>>
      smartSkySettingsActivityPresenterProvider;

  private Provider<SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>>
      provideSmartSkySettingsActivityPresenterProvider;

  private Provider<ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView>>
      prosegurSettingsActivityPresenterProvider;

  private Provider<ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView>>
      provideProsegurSettingsActivityPresenterProvider;

  private Provider<UralprombankSbpSettingsActivityPresenter<UralprombankSbpSettingsActivityMvpView>>
      uralprombankSbpSettingsActivityPresenterProvider;

  private Provider<UralprombankSbpSettingsActivityMvpPresenter<
          UralprombankSbpSettingsActivityMvpView>>
      provideUralprombankSbpSettingsActivityPresenterProvider;

  private Provider<UcsSettingsActivityPresenter<UcsSettingsActivityMvpView>>
      ucsSettingsActivityPresenterProvider;

  private Provider<UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>>
      provideUcsSettingsActivityPresenterProvider;

  private Provider<ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView>>
      arcusSettingsActivityPresenterProvider;

  private Provider<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>>
      provideArcusSettingsActivityPresenterProvider;

  private Provider<SumupSettingsActivityPresenter<SumupSettingsActivityMvpView>>
      sumupSettingsActivityPresenterProvider;

  private Provider<SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>>
      provideSumupSettingsActivityPresenterProvider;

  private Provider<MsposSettingsActivityPresenter<MsposSettingsActivityMvpView>>
      msposSettingsActivityPresenterProvider;

  private Provider<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>>
      provideMsposSettingsActivityPresenterProvider;

  private Provider<MsposRegActivityPresenter<MsposRegActivityMvpView>>
      msposRegActivityPresenterProvider;

  private Provider<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>>
      provideMsposRegActivityPresenterProvider;

  /**
   * The main screen's interface-typed field does not follow the provideXxxPresenterProvider naming
   * of the other pairs. Search by type rather than by name when locating it.
   */
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

  private Provider<MainMvpPresenter<MainMvpView>> providePortraitMainPresenterProvider;

  /**
   * These fields provide repositories, helpers and services rather than presenters. They carry no
   * pairing rule, and each type appears exactly once in this class.
   */
  private Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<DiscountRepository> discountRepositoryProvider;

  private Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;

  private Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private Provider<PromoRepository> promoRepositoryProvider;

  private Provider<ProviderRepository> providerRepositoryProvider;

  private Provider<ReceiptRepository> receiptRepositoryProvider;

  private Provider<RequestReportRepository> requestReportRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<UomRepository> uomRepositoryProvider;

  private Provider<ShiftStorage> shiftStorageProvider;

  private Provider<PrinterFactory> printerFactoryProvider;

  private Provider<ShiftHelper> shiftHelperProvider;

  private Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private Provider<PrintService> printServiceProvider;

  private Provider<CheckProcessor> checkProcessorProvider;

  private Provider<KassaService> kassaServiceProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<AuthService> authServiceProvider;

  /**
   * Navigation needs two separate providers, one for MyNavigator and one for Cicerone<Router>.
   * Swapping one for the other changes the injected type and will not compile where the other is
   * expected.
   */
  private Provider<MyNavigator> appNavigatorProvider;

  private Provider<Cicerone<Router>> ciceroneProvider;

  private Provider<OrdersService> ordersServiceProvider;

  private Provider<ProductionPlanService> productionPlanServiceProvider;

  private Provider<PromoService> promoServiceProvider;

  private Provider<QualityRemarksService> qualityRemarksServiceProvider;

  private Provider<SyncService> syncServiceProvider;

  private Provider<CrptService> crptServiceProvider;

  private Provider<TapService> tapServiceProvider;

  private Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  private Provider<TapRepository> tapRepositoryProvider;

  private Provider<ScalesService> scalesServiceProvider;

  private Provider<EgaisService> egaisServiceProvider;

  private Provider<ScannerService> scannerServiceProvider;

  /**
   * This is the only final field, so it must be assigned on every constructor path. The compiler
   * rejects any constructor that leaves it unset.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The constructor is private, so instances can only be made from inside this class, in practice
   * through builder(). Both arguments are passed in by the caller, and this constructor checks
   * neither for null.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {

    // The field is assigned before initialize runs. Any code reached from initialize that reads
    // this.applicationComponent therefore sees the stored component rather than null. Moving this
    // line below the call would break that ordering.
    this.applicationComponent = applicationComponentParam;
    // initialize receives the application component as a parameter as well as through the field.
    // Keep the two identical, because this constructor is the only place either is set.
    initialize(activityModuleParam, applicationComponentParam);
  }

  /**
   * Each call returns a new Builder, so builders are never shared between callers. Configuring one
   * has no effect on any component built from another.
   */
  public static Builder builder() {
    return new Builder();
  }
}
