package ru.evvitra.pos.di.component;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.block.BlockActivity;
import ru.evvitra.pos.ui.block.BlockActivityMvpPresenter;
import ru.evvitra.pos.ui.block.BlockActivityMvpView;
import ru.evvitra.pos.ui.block.BlockActivity_MembersInjector;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.login.LoginActivityMvpPresenter;
import ru.evvitra.pos.ui.login.LoginActivityMvpView;
import ru.evvitra.pos.ui.login.LoginActivity_MembersInjector;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.main.MainActivity_MembersInjector;
import ru.evvitra.pos.ui.main.MainMvpPresenter;
import ru.evvitra.pos.ui.main.MainMvpView;
import ru.evvitra.pos.ui.onboarding.OnBoardingActivity;
import ru.evvitra.pos.ui.quality.QualityRemarkListActivity;
import ru.evvitra.pos.ui.quality.QualityRemarkListActivity_MembersInjector;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpPresenter;
import ru.evvitra.pos.ui.quality.QualityRemarkListMvpView;
import ru.evvitra.pos.ui.quality.rating.RatingActivity;
import ru.evvitra.pos.ui.quality.rating.RatingActivity_MembersInjector;
import ru.evvitra.pos.ui.quality.rating.RatingMvpPresenter;
import ru.evvitra.pos.ui.quality.rating.RatingMvpView;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.reg.RegActivityMvpPresenter;
import ru.evvitra.pos.ui.reg.RegActivityMvpView;
import ru.evvitra.pos.ui.reg.RegActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.arcus.ArcusSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.cas.CasScalesSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.escpos.EscPosPrintSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.focusnfe.FocusNfeSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.MsposSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivity;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.mspos.reg.MsposRegActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.prosegur.ProsegurSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.sber.SberSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.printer.ObnolorPrintSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.obnolor.scales.ObnolorScalesSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.smart_sky.SmartSkySettingsActivity;
import ru.evvitra.pos.ui.settings.devices.sumup.SumupSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.titan.TitanSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivityMvpView;
import ru.evvitra.pos.ui.settings.devices.ucs.UcsSettingsActivity_MembersInjector;
import ru.evvitra.pos.ui.settings.devices.uralprombank_sbp.UralprombankSbpSettingsActivity;
import ru.evvitra.pos.ui.settings.devices.webkassa.WebKassaSettingsActivity;
import ru.evvitra.pos.ui.splash.SplashActivity;
import ru.evvitra.pos.ui.splash.SplashActivity_MembersInjector;
import ru.evvitra.pos.ui.splash.SplashMvpPresenter;
import ru.evvitra.pos.ui.splash.SplashMvpView;

/**
 * Activity-level injector. Each inject overload hands the activity to a private method that writes
 * its fields through the matching *_MembersInjector. Presenters come from the Provider fields
 * below. App-wide objects are fetched from applicationComponent on every call, and none of them is
 * cached in this class.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * One provider per screen presenter. Each injection calls get() once, so whether two activities
   * of the same type receive the same presenter depends on how the provider is bound, not on this
   * class.
   */
  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  private Provider<LoginActivityMvpPresenter<LoginActivityMvpView>> provideLoginActivityPresenterProvider;

  private Provider<RegActivityMvpPresenter<RegActivityMvpView>> provideRegActivityPresenterProvider;

  private Provider<BlockActivityMvpPresenter<BlockActivityMvpView>> provideBlockActivityPresenterProvider;

  /**
   * Despite its name, this provider serves MainActivity in every case; no orientation check is
   * made in this class.
   */
  private Provider<MainMvpPresenter<MainMvpView>> providePortraitMainPresenterProvider;

  private Provider<SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView>> provideSberSettingsActivityPresenterProvider;

  private Provider<UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>> provideUcsSettingsActivityPresenterProvider;

  private Provider<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>> provideArcusSettingsActivityPresenterProvider;

  private Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> provideGaltatraSettingsActivityPresenterProvider;

  private Provider<QualityRemarkListMvpPresenter<QualityRemarkListMvpView>> provideQualityRemarkListPresenterProvider;

  private Provider<RatingMvpPresenter<RatingMvpView>> provideRatingPresenterProvider;

  private Provider<ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>> provideObnolorScalesSettingsActivityPresenterProvider;

  private Provider<EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView>> provideEscPosPrintSettingsActivityPresenterProvider;

  private Provider<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>> provideCasScalesSettingsActivityPresenterProvider;

  private Provider<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>> provideMsposSettingsActivityPresenterProvider;

  private Provider<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>> provideMsposRegActivityPresenterProvider;

  /**
   * Parent component. Every non-presenter dependency is requested from it afresh on each
   * injection.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The overload is picked at compile time by the argument's static type, so callers must hold the
   * concrete activity type to reach the matching injection.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(BlockActivity activity) {
    injectBlockActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(RegActivity activity) {
    injectRegActivity(activity);
  }

  @Override
  public void inject(SberSettingsActivity activity) {
    injectSberSettingsActivity(activity);
  }

  @Override
  public void inject(UcsSettingsActivity activity) {
    injectUcsSettingsActivity(activity);
  }

  @Override
  public void inject(ArcusSettingsActivity activity) {
    injectArcusSettingsActivity(activity);
  }

  @Override
  public void inject(GaltatraSettingsActivity activity) {
    injectGaltatraSettingsActivity(activity);
  }

  @Override
  public void inject(QualityRemarkListActivity activity) {
    injectQualityRemarkListActivity(activity);
  }

  @Override
  public void inject(RatingActivity activity) {
    injectRatingActivity(activity);
  }

  @Override
  public void inject(ObnolorPrintSettingsActivity activity) {
    injectObnolorPrintSettingsActivity(activity);
  }

  @Override
  public void inject(ObnolorScalesSettingsActivity activity) {
    injectObnolorScalesSettingsActivity(activity);
  }

  @Override
  public void inject(EscPosPrintSettingsActivity activity) {
    injectEscPosPrintSettingsActivity(activity);
  }

  @Override
  public void inject(CasScalesSettingsActivity activity) {
    injectCasScalesSettingsActivity(activity);
  }

  @Override
  public void inject(MsposSettingsActivity activity) {
    injectMsposSettingsActivity(activity);
  }

  @Override
  public void inject(MsposRegActivity activity) {
    injectMsposRegActivity(activity);
  }

  @Override
  public void inject(WebKassaSettingsActivity activity) {
    injectWebKassaSettingsActivity(activity);
  }

  @Override
  public void inject(OnBoardingActivity activity) {
    injectOnBoardingActivity(activity);
  }

  @Override
  public void inject(TitanSettingsActivity activity) {
    injectTitanSettingsActivity(activity);
  }

  @Override
  public void inject(SumupSettingsActivity activity) {
    injectSumupSettingsActivity(activity);
  }

  @Override
  public void inject(FocusNfeSettingsActivity activity) {
    injectFocusNfeSettingsActivity(activity);
  }

  @Override
  public void inject(SmartSkySettingsActivity activity) {
    injectSmartSkySettingsActivity(activity);
  }

  @Override
  public void inject(UralprombankSbpSettingsActivity activity) {
    injectUralprombankSbpSettingsActivity(activity);
  }

  @Override
  public void inject(ProsegurSettingsActivity activity) {
    injectProsegurSettingsActivity(activity);
  }

  @Override
  public FragmentComponent plusFragmentComponent(FragmentModule fragmentModule) {
    // A null module is rejected here with a NullPointerException before any subcomponent is built.
    Preconditions.checkNotNull(fragmentModule);
    // Every call builds a new FragmentComponentImpl. A caller that wants one component across
    // several fragments must keep and reuse the returned instance.
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Fields are assigned one by one in this order. If the presenter provider or a checkNotNull
   * throws, fields set before it stay set and the rest stay unassigned, leaving a partly injected
   * activity.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMPresenter(instance, providePortraitMainPresenterProvider.get());
    // checkNotNull turns a null from the parent into an immediate NullPointerException with this
    // message. The failure happens at injection rather than at the first use of the field.
    MainActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAuthService(instance, Preconditions.checkNotNull(applicationComponent.authService(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(applicationComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    // The instance is returned so the call can be chained; the inject overloads above discard it.
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The splash screen receives only its presenter; nothing is taken from applicationComponent.
    SplashActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenterProvider.get());
    return instance;
  }

  private BlockActivity injectBlockActivity(BlockActivity instance) {
    // Unlike MainActivity, preferencesHelper is set before the presenter is obtained, so a failing
    // presenter provider still leaves this field set.
    BlockActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    BlockActivity_MembersInjector.injectMPresenter(instance, provideBlockActivityPresenterProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    // Login and registration both take shiftStorage in addition to navigation and preferences, and
    // both fetch the presenter last.
    LoginActivity_MembersInjector.injectShiftStorage(instance, Preconditions.checkNotNull(applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectMPresenter(instance, provideLoginActivityPresenterProvider.get());
    return instance;
  }

  private RegActivity injectRegActivity(RegActivity instance) {
    RegActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    RegActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    RegActivity_MembersInjector.injectShiftStorage(instance, Preconditions.checkNotNull(applicationComponent.shiftStorage(), "Cannot return null from a non-@Nullable component method"));
    RegActivity_MembersInjector.injectMPresenter(instance, provideRegActivityPresenterProvider.get());
    return instance;
  }

  private SberSettingsActivity injectSberSettingsActivity(SberSettingsActivity instance) {
    SberSettingsActivity_MembersInjector.injectMPresenter(instance, provideSberSettingsActivityPresenterProvider.get());
    // Each device settings screen gets its presenter plus the Gson from the parent. The same
    // presenter-then-gson order repeats through the settings injectors below.
    SberSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UcsSettingsActivity injectUcsSettingsActivity(UcsSettingsActivity instance) {
    UcsSettingsActivity_MembersInjector.injectMPresenter(instance, provideUcsSettingsActivityPresenterProvider.get());
    UcsSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ArcusSettingsActivity injectArcusSettingsActivity(ArcusSettingsActivity instance) {
    ArcusSettingsActivity_MembersInjector.injectMPresenter(instance, provideArcusSettingsActivityPresenterProvider.get());
    ArcusSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GaltatraSettingsActivity injectGaltatraSettingsActivity(GaltatraSettingsActivity instance) {
    GaltatraSettingsActivity_MembersInjector.injectMPresenter(instance, provideGaltatraSettingsActivityPresenterProvider.get());
    GaltatraSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private QualityRemarkListActivity injectQualityRemarkListActivity(QualityRemarkListActivity instance) {
    // Cicerone, preferences and navigator are set before the presenter, so a presenter failure
    // still leaves them assigned.
    QualityRemarkListActivity_MembersInjector.injectCicerone(instance, Preconditions.checkNotNull(applicationComponent.cicerone(), "Cannot return null from a non-@Nullable component method"));
    QualityRemarkListActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    QualityRemarkListActivity_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(applicationComponent.appNavigator(), "Cannot return null from a non-@Nullable component method"));
    QualityRemarkListActivity_MembersInjector.injectMPresenter(instance, provideQualityRemarkListPresenterProvider.get());
    return instance;
  }

  private RatingActivity injectRatingActivity(RatingActivity instance) {
    RatingActivity_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    RatingActivity_MembersInjector.injectMPresenter(instance, provideRatingPresenterProvider.get());
    return instance;
  }

  // The Obnolor printer settings screen shares the Galtatra settings presenter.
  private ObnolorPrintSettingsActivity injectObnolorPrintSettingsActivity(ObnolorPrintSettingsActivity instance) {
    // Rebinding the Galtatra provider therefore changes this screen as well. Each injection still
    // makes its own get() call.
    ObnolorPrintSettingsActivity_MembersInjector.injectMPresenter(instance, provideGaltatraSettingsActivityPresenterProvider.get());
    ObnolorPrintSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ObnolorScalesSettingsActivity injectObnolorScalesSettingsActivity(ObnolorScalesSettingsActivity instance) {
    ObnolorScalesSettingsActivity_MembersInjector.injectMPresenter(instance, provideObnolorScalesSettingsActivityPresenterProvider.get());
    ObnolorScalesSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EscPosPrintSettingsActivity injectEscPosPrintSettingsActivity(EscPosPrintSettingsActivity instance) {
    EscPosPrintSettingsActivity_MembersInjector.injectMPresenter(instance, provideEscPosPrintSettingsActivityPresenterProvider.get());
    EscPosPrintSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CasScalesSettingsActivity injectCasScalesSettingsActivity(CasScalesSettingsActivity instance) {
    CasScalesSettingsActivity_MembersInjector.injectMPresenter(instance, provideCasScalesSettingsActivityPresenterProvider.get());
    CasScalesSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MsposSettingsActivity injectMsposSettingsActivity(MsposSettingsActivity instance) {
    MsposSettingsActivity_MembersInjector.injectMPresenter(instance, provideMsposSettingsActivityPresenterProvider.get());
    MsposSettingsActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mspos registration uses its own provider, separate from
   * provideMsposSettingsActivityPresenterProvider.
   */
  private MsposRegActivity injectMsposRegActivity(MsposRegActivity instance) {
    MsposRegActivity_MembersInjector.injectMPresenter(instance, provideMsposRegActivityPresenterProvider.get());
    MsposRegActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
