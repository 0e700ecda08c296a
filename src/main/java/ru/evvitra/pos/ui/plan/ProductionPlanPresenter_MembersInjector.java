/*
 * Fills the fields of a ProductionPlanPresenter from dependency providers, in the form Dagger
 * generates for member injection. The constructor, or create, stores one Provider per dependency.
 * injectMembers then asks each provider for a value and passes it to a static setter. Fields
 * reached through BasePresenterWithNotification_MembersInjector are set first, then the
 * presenter's own fields through the static inject methods below, which can also be called
 * directly with a ready instance.
 */
package ru.evvitra.pos.ui.plan;

import android.content.Context;

import dagger.MembersInjector;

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

public final class ProductionPlanPresenter_MembersInjector<V extends ProductionPlanMvpView> implements MembersInjector<ProductionPlanPresenter<V>> {
  /**
   * One provider per dependency; get() is called again on every injectMembers call, so whether the
   * same instance is reused depends on how the provider is scoped.
   */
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

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs.
   */
  public ProductionPlanPresenter_MembersInjector(Provider<PrintService> printServiceProvider,
      Provider<SyncService> syncServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<Context> contextProvider, Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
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

  /**
   * Forwards its ten providers to the constructor in the same order; V is inferred at the call
   * site.
   */
  public static <V extends ProductionPlanMvpView> MembersInjector<ProductionPlanPresenter<V>> create(
      Provider<PrintService> printServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider) {
    return new ProductionPlanPresenter_MembersInjector<V>(printServiceProvider, syncServiceProvider, authServiceProvider, contextProvider, kassaServiceProvider, preferencesHelperProvider, receiptRepositoryProvider, nomenclatureRepositoryProvider, apiHelperProvider, productionPlanServiceProvider);
  }

  @Override
  public void injectMembers(ProductionPlanPresenter<V> instance) {
    // Values for the base notification presenter are injected first, then the fields handled by
    // this class.
    BasePresenterWithNotification_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    BasePresenterWithNotification_MembersInjector.injectContext(instance, contextProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectReceiptRepository(instance, receiptRepositoryProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    // authServiceProvider and syncServiceProvider are each queried a second time here, once for
    // the base injector and once for this class's setter; with an unscoped provider the two
    // assignments can receive different instances.
    injectAuthService(instance, authServiceProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectProductionPlanService(instance, productionPlanServiceProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so a null argument is stored
   * as is, and the field must be visible from this package.
   */
  public static <V extends ProductionPlanMvpView> void injectKassaService(
      ProductionPlanPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ProductionPlanMvpView> void injectPreferencesHelper(
      ProductionPlanPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends ProductionPlanMvpView> void injectReceiptRepository(
      ProductionPlanPresenter<V> instance, ReceiptRepository receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static <V extends ProductionPlanMvpView> void injectNomenclatureRepository(
      ProductionPlanPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends ProductionPlanMvpView> void injectAuthService(
      ProductionPlanPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends ProductionPlanMvpView> void injectApiHelper(
      ProductionPlanPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends ProductionPlanMvpView> void injectSyncService(
      ProductionPlanPresenter<V> instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends ProductionPlanMvpView> void injectProductionPlanService(
      ProductionPlanPresenter<V> instance, ProductionPlanService productionPlanService) {
    instance.productionPlanService = productionPlanService;
  }
}
