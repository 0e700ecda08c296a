package ru.evvitra.pos.di.component;

import android.content.Context;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.di.module.ActivityModule;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.remarks.QualityRemarksService;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.scanner.ScannerService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivity;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpPresenter;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivityMvpView;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivity;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.usb.UsbReceiverActivity;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Activity-level component. It supplies presenters per screen and takes shared services such as
 * Gson, repositories and navigation from the ApplicationComponent it wraps. Obtain it through
 * Builder.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Parent component. Every application-wide dependency used here is read through it on demand,
   * not copied at construction.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The presenter providers. Each inject method below calls get() on exactly one of them, once per
   * activity instance it fills.
   */
  private Provider<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>> provideFocusNfeSettingsActivityPresenterProvider;

  private Provider<OnBoardingActivityMvpPresenter<OnBoardingActivityMvpView>> provideOnBoardingActivityPresenterProvider;

  private Provider<ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView>> provideProsegurSettingsActivityPresenterProvider;

  private Provider<SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>> provideSmartSkySettingsActivityPresenterProvider;

  private Provider<SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>> provideSumupSettingsActivityPresenterProvider;

  private Provider<TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>> provideTitanSettingsActivityPresenterProvider;

  private Provider<UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView>> provideUralprombankSbpSettingsActivityPresenterProvider;

  private Provider<WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>> provideWebKassaSettingsActivityPresenterProvider;

  private WebKassaSettingsActivity injectWebKassaSettingsActivity(
      WebKassaSettingsActivity instance) {
    // The presenter is fetched once per inject call. Whether two WebKassa screens share a
    // presenter is therefore decided by the provider's binding, not by this method.
    WebKassaSettingsActivity_MembersInjector.injectMPresenter(instance, provideWebKassaSettingsActivityPresenterProvider.get());
    // Gson is read straight from applicationComponent here, not through the Gson provider class
    // below. If gson() returns null, the NullPointerException is thrown after the presenter has
    // already been set, so the activity is left half-filled.
    WebKassaSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * OnBoardingActivity receives only its presenter. Unlike the device settings screens, it gets no
   * Gson.
   */
  private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
    OnBoardingActivity_MembersInjector.injectMPresenter(instance, provideOnBoardingActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Fills a TitanSettingsActivity and returns it. The presenter comes first, then Gson; a null
   * Gson leaves the presenter already set.
   */
  private TitanSettingsActivity injectTitanSettingsActivity(TitanSettingsActivity instance) {
    TitanSettingsActivity_MembersInjector.injectMPresenter(instance, provideTitanSettingsActivityPresenterProvider.get());
    TitanSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-step order as the other settings screens: presenter, then Gson from the parent
   * component.
   */
  private SumupSettingsActivity injectSumupSettingsActivity(SumupSettingsActivity instance) {
    SumupSettingsActivity_MembersInjector.injectMPresenter(instance, provideSumupSettingsActivityPresenterProvider.get());
    SumupSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-step order as the other settings screens: presenter, then Gson from the parent
   * component.
   */
  private FocusNfeSettingsActivity injectFocusNfeSettingsActivity(FocusNfeSettingsActivity instance) {
    FocusNfeSettingsActivity_MembersInjector.injectMPresenter(instance, provideFocusNfeSettingsActivityPresenterProvider.get());
    FocusNfeSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-step order as the other settings screens: presenter, then Gson from the parent
   * component.
   */
  private SmartSkySettingsActivity injectSmartSkySettingsActivity(SmartSkySettingsActivity instance) {
    SmartSkySettingsActivity_MembersInjector.injectMPresenter(instance, provideSmartSkySettingsActivityPresenterProvider.get());
    SmartSkySettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-step order as the other settings screens: presenter, then Gson from the parent
   * component.
   */
  private UralprombankSbpSettingsActivity injectUralprombankSbpSettingsActivity(
      UralprombankSbpSettingsActivity instance) {
    UralprombankSbpSettingsActivity_MembersInjector.injectMPresenter(instance, provideUralprombankSbpSettingsActivityPresenterProvider.get());
    UralprombankSbpSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-step order as the other settings screens: presenter, then Gson from the parent
   * component.
   */
  private ProsegurSettingsActivity injectProsegurSettingsActivity(
      ProsegurSettingsActivity instance) {
    ProsegurSettingsActivity_MembersInjector.injectMPresenter(instance, provideProsegurSettingsActivityPresenterProvider.get());
    ProsegurSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * UsbReceiverActivity has no members to fill from this component, so this call does nothing. It
   * exists only because ActivityComponent declares it.
   */
  @Override
  public void inject(UsbReceiverActivity activity) {
  }

  /**
   * Every provider class below follows the same pattern. It is static, so it holds only the
   * ApplicationComponent and never the outer DaggerActivityComponent. Each get() asks the
   * component again rather than caching the result. Whether callers see one shared instance or
   * fresh ones depends on how ApplicationComponent binds that type.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_schedulerFactory implements Provider<SchedulerFactory> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_schedulerFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerFactory get() {
      // A null from the parent component fails here with a NullPointerException carrying this
      // message. It does not fail later at the point of use.
      return Preconditions.checkNotNull(applicationComponent.schedulerFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_scannerService implements Provider<ScannerService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_scannerService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScannerService get() {
      return Preconditions.checkNotNull(applicationComponent.scannerService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_scalesService implements Provider<ScalesService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_scalesService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScalesService get() {
      return Preconditions.checkNotNull(applicationComponent.scalesService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_printerFactory implements Provider<PrinterFactory> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_printerFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PrinterFactory get() {
      return Preconditions.checkNotNull(applicationComponent.printerFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_shiftStorage implements Provider<ShiftStorage> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_shiftStorage(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ShiftStorage get() {
      return Preconditions.checkNotNull(applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_appNavigator implements Provider<MyNavigator> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_appNavigator(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MyNavigator get() {
      return Preconditions.checkNotNull(applicationComponent.appNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_printService implements Provider<PrintService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_printService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PrintService get() {
      return Preconditions.checkNotNull(applicationComponent.printService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_apiHelper implements Provider<ApiHelper> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_apiHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiHelper get() {
      return Preconditions.checkNotNull(applicationComponent.apiHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_preferencesHelper implements Provider<PreferencesHelper> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_preferencesHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesHelper get() {
      return Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_paymentSystemFactory implements Provider<PaymentSystemFactory> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_paymentSystemFactory(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentSystemFactory get() {
      return Preconditions.checkNotNull(applicationComponent.paymentSystemFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_nomenclatureRepository implements Provider<NomenclatureRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_nomenclatureRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NomenclatureRepository get() {
      return Preconditions.checkNotNull(applicationComponent.nomenclatureRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_deviceRepository implements Provider<DeviceRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_deviceRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceRepository get() {
      return Preconditions.checkNotNull(applicationComponent.deviceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This provider wraps the same gson() call that the inject methods use directly. Both paths see
   * whatever instance the parent component returns.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_gson implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_gson(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_requestReportRepository implements Provider<RequestReportRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_requestReportRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RequestReportRepository get() {
      return Preconditions.checkNotNull(applicationComponent.requestReportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_qualityRemarksService implements Provider<QualityRemarksService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_qualityRemarksService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public QualityRemarksService get() {
      return Preconditions.checkNotNull(applicationComponent.qualityRemarksService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_userRepository implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The Cicerone type parameter must stay Router to match applicationComponent.cicerone(); a
   * different router type would not compile here.
   */
  private static class ru_evvitra_pos_di_component_ApplicationComponent_cicerone implements Provider<Cicerone<Router>> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_cicerone(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Cicerone<Router> get() {
      return Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_kassaService implements Provider<KassaService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_kassaService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KassaService get() {
      return Preconditions.checkNotNull(applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_syncService implements Provider<SyncService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_syncService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SyncService get() {
      return Preconditions.checkNotNull(applicationComponent.syncService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_evvitra_pos_di_component_ApplicationComponent_authService implements Provider<AuthService> {
    private final ApplicationComponent applicationComponent;

    ru_evvitra_pos_di_component_ApplicationComponent_authService(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthService get() {
      return Preconditions.checkNotNull(applicationComponent.authService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both the ActivityModule and the ApplicationComponent are required. Build a new Builder for
   * each activity component, since a Builder keeps the last values set on it.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances can only come from a factory method on the enclosing class.
     */
    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so a missing module is reported at the
     * call site rather than at build(). Calling this twice keeps the second module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null immediately with a NullPointerException. Calling this twice keeps the second
     * component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks that both parts were supplied before constructing anything. Leaving either setter
     * uncalled throws IllegalStateException naming the missing type, and no component is created.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The module and parent component are handed over as set. Later changes to this Builder do
      // not affect a component it already built.
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
