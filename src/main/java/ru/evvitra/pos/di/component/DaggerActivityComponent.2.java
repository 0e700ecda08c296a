package ru.evvitra.pos.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeliveryTypeRepository;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.DiscountRepository;
import ru.evvitra.pos.data.db.repository.ExpiresTypeRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.module.ActivityModule;
import ru.evvitra.pos.di.module.ActivityModule_ProvideArcusSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideBlockActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideContextFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideLoginActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideMsposRegActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideMsposSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideOnBoardingActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvidePortraitMainPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideProsegurSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideQualityRemarkListPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideRatingPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideRegActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSberSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSplashPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideSumupSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideTitanSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideUcsSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory;
import ru.evvitra.pos.di.module.ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.marking.CrptService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.ui.block.BlockActivityMvpPresenter;
import ru.evvitra.pos.ui.block.BlockActivityMvpView;
import ru.evvitra.pos.ui.block.BlockActivityPresenter;
import ru.evvitra.pos.ui.block.BlockActivityPresenter_Factory;
import ru.evvitra.pos.ui.login.LoginActivityMvpPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpView;
import ru.evvitra.pos.ui.login.LoginActivityPresenter;
import ru.evvitra.pos.ui.login.LoginActivityPresenter_Factory;
import ru.evvitra.pos.ui.main.MainMvpPresenter;
import ru.evvitra.pos.ui.main.MainMvpView;
import ru.evvitra.pos.ui.main.MainPresenter;
import ru.evvitra.pos.ui.main.MainPresenter_Factory;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpView;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityPresenter_Factory;
import ru.evvitra.pos.ui.quality.QualityRemarkListPresenter_Factory;
import ru.evvitra.pos.ui.quality.rating.RatingMvpPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpView;
import ru.evvitra.pos.ui.quality.rating.RatingPresenter_Factory;
import ru.evvitra.pos.ui.reg.RegActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityPresenter_Factory;
import ru.evvitra.pos.ui.splash.SplashPresenter_Factory;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Activity-level component that builds presenters for the screens from an ActivityModule plus the
 * dependencies exposed by an ApplicationComponent. Each presenter is wired in two layers: a
 * constructor factory that makes a new presenter on every get(), and a DoubleCheck-wrapped module
 * provider that keeps the first result for the life of this component instance.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<ApiHelper> apiHelperProvider;
  private Provider<MyNavigator> appNavigatorProvider;
  /**
   * Unscoped constructor providers: every get() builds a new presenter with fresh arguments. Only
   * the matching provide...Provider fields memoize, so screens should read from those to share one
   * presenter.
   */
  private Provider<ArcusSettingsActivityPresenter<ArcusSettingsActivityMvpView>> arcusSettingsActivityPresenterProvider;
  private Provider<AuthService> authServiceProvider;
  private Provider<BlockActivityPresenter<BlockActivityMvpView>> blockActivityPresenterProvider;
  private Provider<CasScalesSettingsActivityPresenter<CasScalesSettingsActivityMvpView>> casScalesSettingsActivityPresenterProvider;
  private Provider<CheckProcessor> checkProcessorProvider;
  private Provider<Cicerone<Router>> ciceroneProvider;
  /**
   * Context obtained from the application component. It is a different binding from
   * provideContextProvider, which comes from the activity module; the presenters wired here that
   * take a Context all receive this one.
   */
  private Provider<Context> contextProvider;
  private Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;
  private Provider<CrptService> crptServiceProvider;
  private Provider<DeliveryTypeRepository> deliveryTypeRepositoryProvider;
  private Provider<DeviceRepository> deviceRepositoryProvider;
  private Provider<DiscountRepository> discountRepositoryProvider;
  private Provider<EgaisService> egaisServiceProvider;
  private Provider<EscPosPrintSettingsActivityPresenter<EscPosPrintSettingsActivityMvpView>> escPosPrintSettingsActivityPresenterProvider;
  private Provider<ExpiresTypeRepository> expiresTypeRepositoryProvider;
  private Provider<FocusNfeSettingsActivityPresenter<FocusNfeSettingsActivityMvpView>> focusNfeSettingsActivityPresenterProvider;
  private Provider<Gson> gsonProvider;
  private Provider<GaltatraSettingsActivityPresenter<GaltatraSettingsActivityMvpView>> galtatraSettingsActivityPresenterProvider;
  private Provider<KassaService> kassaServiceProvider;
  private Provider<LoginActivityPresenter<LoginActivityMvpView>> loginActivityPresenterProvider;
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;
  private Provider<MsposRegActivityPresenter<MsposRegActivityMvpView>> msposRegActivityPresenterProvider;
  private Provider<MsposSettingsActivityPresenter<MsposSettingsActivityMvpView>> msposSettingsActivityPresenterProvider;
  private Provider<NomenclatureRepository> nomenclatureRepositoryProvider;
  private Provider<OnBoardingActivityPresenter<OnBoardingActivityMvpView>> onBoardingActivityPresenterProvider;
  private Provider<OrdersService> ordersServiceProvider;
  private Provider<PaymentSystemFactory> paymentSystemFactoryProvider;
  private Provider<PreferencesHelper> preferencesHelperProvider;
  private Provider<PrintService> printServiceProvider;
  private Provider<PrinterFactory> printerFactoryProvider;
  private Provider<ProductionPlanService> productionPlanServiceProvider;
  private Provider<PromoRepository> promoRepositoryProvider;
  private Provider<PromoService> promoServiceProvider;
  private Provider<ProsegurSettingsActivityPresenter<ProsegurSettingsActivityMvpView>> prosegurSettingsActivityPresenterProvider;
  /**
   * Scoped providers typed by the Mvp presenter interface. DoubleCheck caches the first value with
   * double-checked locking, so two get() calls on the same component return the same presenter,
   * while a new component produces a new one.
   */
  private Provider<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>> provideArcusSettingsActivityPresenterProvider;
  private Provider<BlockActivityMvpPresenter<BlockActivityMvpView>> provideBlockActivityPresenterProvider;
  private Provider<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>> provideCasScalesSettingsActivityPresenterProvider;
  /**
   * Not wrapped in DoubleCheck here, so each presenter construction calls the module method again.
   * Whether presenters share one CompositeDisposable depends only on what ActivityModule returns
   * from that method.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;
  /**
   * Activity-module Context, assigned near the end of initialize and not wrapped in DoubleCheck.
   */
  private Provider<Context> provideContextProvider;
  private Provider<EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView>> provideEscPosPrintSettingsActivityPresenterProvider;
  private Provider<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>> provideFocusNfeSettingsActivityPresenterProvider;
  private Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> provideGaltatraSettingsActivityPresenterProvider;
  private Provider<LoginActivityMvpPresenter<LoginActivityMvpView>> provideLoginActivityPresenterProvider;
  private Provider<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>> provideMsposRegActivityPresenterProvider;
  private Provider<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>> provideMsposSettingsActivityPresenterProvider;
  private Provider<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>> provideOnBoardingActivityPresenterProvider;
  private Provider<MainMvpPresenter<MainMvpView>> providePortraitMainPresenterProvider;
  private Provider<RatingMvpPresenter<RatingMvpView>> provideRatingPresenterProvider;

  // Wires the activity-scoped presenters to the dependencies exposed by the application component.
  private void initialize(final ActivityModule activityModule, final ApplicationComponent applicationComponent) {
    // Created first because almost every presenter factory below takes it as its first argument.
    // Each factory stores the provider reference when create is called, so a field still null at
    // that moment would be stored as null and fail only later, on the first get().
    this.provideCompositeDisposableProvider = ActivityModule_ProvideCompositeDisposableFactory.create(activityModule);
    // Adapters that expose applicationComponent dependencies as Providers. Any scoping of these
    // instances is decided by the application component, not here.
    this.authServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_authService(applicationComponent);
    this.preferencesHelperProvider = new ru_evvitra_pos_di_component_ApplicationComponent_preferencesHelper(applicationComponent);
    this.kassaServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_kassaService(applicationComponent);
    this.deviceRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_deviceRepository(applicationComponent);
    this.scannerServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_scannerService(applicationComponent);
    // Arguments are positional and must follow the MainPresenter constructor order. All six
    // providers are assigned on the lines above; moving any of those assignments below this call
    // would pass a null provider.
    this.mainPresenterProvider = MainPresenter_Factory.create(provideCompositeDisposableProvider, authServiceProvider, preferencesHelperProvider, kassaServiceProvider, deviceRepositoryProvider, scannerServiceProvider);
    // The portrait main screen receives the one cached MainPresenter, exposed through the
    // MainMvpPresenter interface rather than the concrete class.
    this.providePortraitMainPresenterProvider = DoubleCheck.provider(ActivityModule_ProvidePortraitMainPresenterFactory.create(activityModule, mainPresenterProvider));
    // Must stay above the splash factory, which takes contextProvider as its first argument.
    this.contextProvider = new ru_evvitra_pos_di_component_ApplicationComponent_context(applicationComponent);
    // The splash, block and login factories all take syncServiceProvider, so this assignment has
    // to come before the first of them.
    this.syncServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_syncService(applicationComponent);
    this.splashPresenterProvider = SplashPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, authServiceProvider, syncServiceProvider, preferencesHelperProvider);
    // As with every provide...Provider here, two get() calls on this field return the same
    // presenter, while two get() calls on splashPresenterProvider return two different ones.
    this.provideSplashPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSplashPresenterFactory.create(activityModule, splashPresenterProvider));
    this.blockActivityPresenterProvider = BlockActivityPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, syncServiceProvider);
    this.provideBlockActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideBlockActivityPresenterFactory.create(activityModule, blockActivityPresenterProvider));
    // userRepositoryProvider and ciceroneProvider are assigned immediately before the login
    // factory that needs them; the registration factory below reuses ciceroneProvider.
    this.userRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_userRepository(applicationComponent);
    this.ciceroneProvider = new ru_evvitra_pos_di_component_ApplicationComponent_cicerone(applicationComponent);
    this.loginActivityPresenterProvider = LoginActivityPresenter_Factory.create(provideCompositeDisposableProvider, preferencesHelperProvider, userRepositoryProvider, ciceroneProvider, syncServiceProvider);
    this.provideLoginActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLoginActivityPresenterFactory.create(activityModule, loginActivityPresenterProvider));
    this.regActivityPresenterProvider = RegActivityPresenter_Factory.create(provideCompositeDisposableProvider, ciceroneProvider);
    this.provideRegActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRegActivityPresenterFactory.create(activityModule, regActivityPresenterProvider));
    // Shared by most device-settings presenters below, so it must be assigned before the first of
    // them is created.
    this.gsonProvider = new ru_evvitra_pos_di_component_ApplicationComponent_gson(applicationComponent);
    // The Sber, UCS, Arcus, Galtatra, Obnolor, Sumup, SmartSky, Uralprombank SBP and Prosegur settings
    // presenters take only the disposable container and Gson.
    this.sberSettingsActivityPresenterProvider = SberSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideSberSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSberSettingsActivityPresenterFactory.create(activityModule, sberSettingsActivityPresenterProvider));
    this.ucsSettingsActivityPresenterProvider = UcsSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideUcsSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideUcsSettingsActivityPresenterFactory.create(activityModule, ucsSettingsActivityPresenterProvider));
    this.arcusSettingsActivityPresenterProvider = ArcusSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideArcusSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideArcusSettingsActivityPresenterFactory.create(activityModule, arcusSettingsActivityPresenterProvider));
    this.galtatraSettingsActivityPresenterProvider = GaltatraSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideGaltatraSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideGaltatraSettingsActivityPresenterFactory.create(activityModule, galtatraSettingsActivityPresenterProvider));
    // apiHelperProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider and
    // qualityRemarksServiceProvider must be set before the quality-remark factory.
    // apiHelperProvider is also reused by the rating factory.
    this.apiHelperProvider = new ru_evvitra_pos_di_component_ApplicationComponent_apiHelper(applicationComponent);
    this.nomenclatureRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_nomenclatureRepository(applicationComponent);
    this.schedulerFactoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_schedulerFactory(applicationComponent);
    this.qualityRemarksServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_qualityRemarksService(applicationComponent);
    // Seven positional arguments matching the QualityRemarkListPresenter constructor.
    // contextProvider here is the application component's Context, not the activity module's.
    this.qualityRemarkListPresenterProvider = QualityRemarkListPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, apiHelperProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider, qualityRemarksServiceProvider);
    this.provideQualityRemarkListPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideQualityRemarkListPresenterFactory.create(activityModule, qualityRemarkListPresenterProvider));
    // Reuses contextProvider, apiHelperProvider and authServiceProvider, which were assigned
    // earlier in this method.
    this.ratingPresenterProvider = RatingPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider, apiHelperProvider, authServiceProvider);
    this.provideRatingPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideRatingPresenterFactory.create(activityModule, ratingPresenterProvider));
    this.obnolorScalesSettingsActivityPresenterProvider = ObnolorScalesSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideObnolorScalesSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideObnolorScalesSettingsActivityPresenterFactory.create(activityModule, obnolorScalesSettingsActivityPresenterProvider));
    // The EscPos, CAS scales, WebKassa, onboarding, Titan and FocusNfe presenters are built from
    // the disposable container alone.
    this.escPosPrintSettingsActivityPresenterProvider = EscPosPrintSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideEscPosPrintSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideEscPosPrintSettingsActivityPresenterFactory.create(activityModule, escPosPrintSettingsActivityPresenterProvider));
    this.casScalesSettingsActivityPresenterProvider = CasScalesSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideCasScalesSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideCasScalesSettingsActivityPresenterFactory.create(activityModule, casScalesSettingsActivityPresenterProvider));
    // The Mspos settings and registration presenters take Gson before Context; the factory
    // argument order has to match their constructors.
    this.msposSettingsActivityPresenterProvider = MsposSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider, contextProvider);
    this.provideMsposSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMsposSettingsActivityPresenterFactory.create(activityModule, msposSettingsActivityPresenterProvider));
    this.msposRegActivityPresenterProvider = MsposRegActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider, contextProvider);
    this.provideMsposRegActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideMsposRegActivityPresenterFactory.create(activityModule, msposRegActivityPresenterProvider));
    this.webKassaSettingsActivityPresenterProvider = WebKassaSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideWebKassaSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideWebKassaSettingsActivityPresenterFactory.create(activityModule, webKassaSettingsActivityPresenterProvider));
    this.onBoardingActivityPresenterProvider = OnBoardingActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideOnBoardingActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideOnBoardingActivityPresenterFactory.create(activityModule, onBoardingActivityPresenterProvider));
    this.titanSettingsActivityPresenterProvider = TitanSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideTitanSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideTitanSettingsActivityPresenterFactory.create(activityModule, titanSettingsActivityPresenterProvider));
    this.sumupSettingsActivityPresenterProvider = SumupSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideSumupSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSumupSettingsActivityPresenterFactory.create(activityModule, sumupSettingsActivityPresenterProvider));
    this.focusNfeSettingsActivityPresenterProvider = FocusNfeSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider);
    this.provideFocusNfeSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideFocusNfeSettingsActivityPresenterFactory.create(activityModule, focusNfeSettingsActivityPresenterProvider));
    this.smartSkySettingsActivityPresenterProvider = SmartSkySettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideSmartSkySettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartSkySettingsActivityPresenterFactory.create(activityModule, smartSkySettingsActivityPresenterProvider));
    this.uralprombankSbpSettingsActivityPresenterProvider = UralprombankSbpSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideUralprombankSbpSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideUralprombankSbpSettingsActivityPresenterFactory.create(activityModule, uralprombankSbpSettingsActivityPresenterProvider));
    this.prosegurSettingsActivityPresenterProvider = ProsegurSettingsActivityPresenter_Factory.create(provideCompositeDisposableProvider, gsonProvider);
    this.provideProsegurSettingsActivityPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideProsegurSettingsActivityPresenterFactory.create(activityModule, prosegurSettingsActivityPresenterProvider));
    // Application-component dependencies assigned after every presenter factory above. None of the
    // factories in this method reads them, so moving these assignments does not change any
    // presenter wiring set up here.
    this.printServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_printService(applicationComponent);
    this.requestReportRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_requestReportRepository(applicationComponent);
    this.shiftStorageProvider = new ru_evvitra_pos_di_component_ApplicationComponent_shiftStorage(applicationComponent);
    this.appNavigatorProvider = new ru_evvitra_pos_di_component_ApplicationComponent_appNavigator(applicationComponent);
    this.paymentSystemFactoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_paymentSystemFactory(applicationComponent);
    this.printerFactoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_printerFactory(applicationComponent);
    this.scalesServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_scalesService(applicationComponent);
    this.checkProcessorProvider = new ru_evvitra_pos_di_component_ApplicationComponent_checkProcessor(applicationComponent);
    this.shiftHelperProvider = new ru_evvitra_pos_di_component_ApplicationComponent_shiftHelper(applicationComponent);
    this.receiptRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_receiptRepository(applicationComponent);
    this.egaisServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_egaisService(applicationComponent);
    this.promoRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_promoRepository(applicationComponent);
    this.promoServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_promoService(applicationComponent);
    this.storeRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_storeRepository(applicationComponent);
    this.productionPlanServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_productionPlanService(applicationComponent);
    this.uomRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_uomRepository(applicationComponent);
    this.providerRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_providerRepository(applicationComponent);
    // Activity-module Context, kept separate from contextProvider and built by a fresh module call
    // on each get().
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(activityModule);
    this.tagRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_tagRepository(applicationComponent);
    this.tapServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_tapService(applicationComponent);
    this.expiresTypeRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_expiresTypeRepository(applicationComponent);
    this.deliveryTypeRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_deliveryTypeRepository(applicationComponent);
    this.ordersServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_ordersService(applicationComponent);
    this.crptServiceProvider = new ru_evvitra_pos_di_component_ApplicationComponent_crptService(applicationComponent);
    this.discountRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_discountRepository(applicationComponent);
    this.tapRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_tapRepository(applicationComponent);
    this.crptDocumentRepositoryProvider = new ru_evvitra_pos_di_component_ApplicationComponent_crptDocumentRepository(applicationComponent);
  }
}
