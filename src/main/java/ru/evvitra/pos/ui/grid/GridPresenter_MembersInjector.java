/*
 * Fills the injected fields of an existing GridPresenter, in the same order the factory uses. The
 * base-class fields go through BasePresenterWithNotification_MembersInjector, then GridPresenter's
 * own fields are set. injectMembers draws each value from a provider held since construction. The
 * static inject methods let the factory set one field at a time without an injector instance. The
 * direct field writes compile only because GridPresenter declares these fields without private and
 * lives in this package.
 */
package ru.evvitra.pos.ui.grid;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.notifications.BasePresenterWithNotification_MembersInjector;

public final class GridPresenter_MembersInjector<V extends GridMvpView> implements MembersInjector<GridPresenter<V>> {
  private final Provider<PrintService> printServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<RequestReportRepository> requestReportRepositoryProvider;

  public GridPresenter_MembersInjector(Provider<PrintService> printServiceProvider,
      Provider<SyncService> syncServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider) {
    this.printServiceProvider = printServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.requestReportRepositoryProvider = requestReportRepositoryProvider;
  }

  /**
   * Takes the eight providers the setters need. Unlike the factory it has no CompositeDisposable
   * provider, since that value goes only to the constructor.
   */
  public static <V extends GridMvpView> MembersInjector<GridPresenter<V>> create(
      Provider<PrintService> printServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider) {
    return new GridPresenter_MembersInjector<V>(printServiceProvider, syncServiceProvider, authServiceProvider, contextProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, kassaServiceProvider, requestReportRepositoryProvider);
  }

  /**
   * Run after construction and before use. Calling it again replaces every field with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(GridPresenter<V> instance) {
    // Base-class fields first, matching GridPresenter_Factory.get().
    BasePresenterWithNotification_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    // The print, auth, sync and context providers are asked a second time here, for
    // GridPresenter's own fields.
    injectPrintService(instance, printServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectRequestReportRepository(instance, requestReportRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Each static setter is a plain field write, also called one by one from
   * GridPresenter_Factory.get().
   */
  public static <V extends GridMvpView> void injectPreferencesHelper(GridPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends GridMvpView> void injectNomenclatureRepository(GridPresenter<V> instance,
      NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends GridMvpView> void injectKassaService(GridPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends GridMvpView> void injectPrintService(GridPresenter<V> instance,
      PrintService printService) {
    instance.printService = printService;
  }

  public static <V extends GridMvpView> void injectAuthService(GridPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends GridMvpView> void injectSyncService(GridPresenter<V> instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends GridMvpView> void injectRequestReportRepository(
      GridPresenter<V> instance, RequestReportRepository requestReportRepository) {
    instance.requestReportRepository = requestReportRepository;
  }

  public static <V extends GridMvpView> void injectContext(GridPresenter<V> instance,
      Context context) {
    // Sets the field GridPresenter marks with @ApplicationContext; it is read for the next-button
    // labels.
    instance.context = context;
  }
}
