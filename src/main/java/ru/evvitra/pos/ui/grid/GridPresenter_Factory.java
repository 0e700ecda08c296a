/*
 * Builds GridPresenter instances for the dependency graph. get() runs the constructor with a
 * CompositeDisposable, then sets the field dependencies, so each presenter it returns is fully
 * wired. The factory keeps nine providers and asks them again on every get(), producing a new
 * presenter each call. newInstance runs only the constructor, leaving the fields that get() would
 * set at null.
 */
package ru.evvitra.pos.ui.grid;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.RequestReportRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.notifications.BasePresenterWithNotification_MembersInjector;

/**
 * Providers are held rather than values, so each get() call obtains its dependencies at that
 * moment.
 */
public final class GridPresenter_Factory<V extends GridMvpView> implements Factory<GridPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<RequestReportRepository> requestReportRepositoryProvider;

  public GridPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PrintService> printServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.printServiceProvider = printServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.requestReportRepositoryProvider = requestReportRepositoryProvider;
  }

  @Override
  public GridPresenter<V> get() {
    // The constructor already subscribes the search stream. That subscription reads fields only
    // when a query arrives, and by then the lines below have set them.
    GridPresenter<V> instance = new GridPresenter<V>(compositeDisposableProvider.get());
    // Base-class fields are set first, then GridPresenter's own. The print, sync, auth and context
    // providers are each asked twice per instance: once for the base injector and once for
    // GridPresenter's fields.
    BasePresenterWithNotification_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectContext(instance, contextProvider.get());
    GridPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    GridPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    GridPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    GridPresenter_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    GridPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    GridPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    GridPresenter_MembersInjector.injectRequestReportRepository(instance, requestReportRepositoryProvider.get());
    GridPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Provider order matches the constructor's parameter list.
   */
  public static <V extends GridMvpView> GridPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PrintService> printServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<RequestReportRepository> requestReportRepositoryProvider) {
    return new GridPresenter_Factory<V>(compositeDisposableProvider, printServiceProvider, syncServiceProvider, authServiceProvider, contextProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, kassaServiceProvider, requestReportRepositoryProvider);
  }

  /**
   * Constructor only, with no field injected. The caller must run GridPresenter_MembersInjector
   * before the presenter handles a query or view callback.
   */
  public static <V extends GridMvpView> GridPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new GridPresenter<V>(compositeDisposable);
  }
}
