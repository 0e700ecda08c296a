/*
 * Dagger factory that builds ProductionPlanPresenter. get() constructs the presenter with a
 * CompositeDisposable and then injects its fields, first through the base presenter injector and
 * then through the presenter's own injector. AuthService and SyncService are each requested twice,
 * once for the base class fields and once for the subclass fields, so unless those bindings are
 * scoped the two levels may hold different instances. Every get() call makes a new presenter,
 * while newInstance builds one with only the disposable and no fields set.
 */
package ru.evvitra.pos.ui.plan;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.ui.base.notifications.BasePresenterWithNotification_MembersInjector;

public final class ProductionPlanPresenter_Factory<V extends ProductionPlanMvpView> implements Factory<ProductionPlanPresenter<V>> {
  /**
   * Providers are held without being resolved, so values are fetched only when get() runs.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<ProductionPlanService> productionPlanServiceProvider;

  public ProductionPlanPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PrintService> printServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.printServiceProvider = printServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.contextProvider = contextProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.productionPlanServiceProvider = productionPlanServiceProvider;
  }

  @Override
  public ProductionPlanPresenter<V> get() {
    // The constructor takes only the disposable; every other dependency arrives through field
    // injection afterwards, so the presenter cannot rely on those fields inside its constructor.
    ProductionPlanPresenter<V> instance = new ProductionPlanPresenter<V>(compositeDisposableProvider.get());
    // Base class fields are injected before subclass fields, following the class hierarchy from
    // top to bottom.
    BasePresenterWithNotification_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectContext(instance, contextProvider.get());
    ProductionPlanPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ProductionPlanPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    ProductionPlanPresenter_MembersInjector.injectReceiptRepository(instance, receiptRepositoryProvider.get());
    ProductionPlanPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    // Second request for AuthService, this time for the subclass's own field; it may differ from
    // the one given to the base class.
    ProductionPlanPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    ProductionPlanPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    // Second request for SyncService, again for the subclass field, with the same caveat as
    // AuthService.
    ProductionPlanPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    ProductionPlanPresenter_MembersInjector.injectProductionPlanService(instance, productionPlanServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the factory; the arguments are passed on in the same order as
   * the constructor's parameters.
   */
  public static <V extends ProductionPlanMvpView> ProductionPlanPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PrintService> printServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    return new ProductionPlanPresenter_Factory<V>(compositeDisposableProvider, printServiceProvider, syncServiceProvider, authServiceProvider, contextProvider, kassaServiceProvider, preferencesHelperProvider, receiptRepositoryProvider, nomenclatureRepositoryProvider, apiHelperProvider, productionPlanServiceProvider);
  }

  /**
   * Builds a presenter without any field injection, so the caller has to set the remaining fields
   * before the presenter is used.
   */
  public static <V extends ProductionPlanMvpView> ProductionPlanPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ProductionPlanPresenter<V>(compositeDisposable);
  }
}
