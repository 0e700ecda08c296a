/*
 * Fills the dependency fields of an already constructed EquipmentGridPresenter. The instance form
 * holds nine providers, and injectMembers pulls one value from each and passes it to the matching
 * static setter. EquipmentGridPresenter_Factory.get() also calls those setters directly, so both
 * paths write the same fields in the same order. Each setter assigns a field on the presenter
 * directly, so those fields must stay accessible from this package; making them private would
 * break every setter here. The CompositeDisposable is not handled here, because the presenter
 * receives it through its constructor.
 */
package ru.evvitra.pos.ui.equipment.grid;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class EquipmentGridPresenter_MembersInjector<V extends EquipmentGridMvpView> implements MembersInjector<EquipmentGridPresenter<V>> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PrintService> printServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<ProductionPlanService> productionPlanServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them. Values are pulled only when injectMembers runs,
   * once per injected instance.
   */
  public EquipmentGridPresenter_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<Context> contextProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.printServiceProvider = printServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.productionPlanServiceProvider = productionPlanServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static <V extends EquipmentGridMvpView> MembersInjector<EquipmentGridPresenter<V>> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<Context> contextProvider) {
    return new EquipmentGridPresenter_MembersInjector<V>(preferencesHelperProvider, nomenclatureRepositoryProvider, kassaServiceProvider, printServiceProvider, authServiceProvider, syncServiceProvider, productionPlanServiceProvider, schedulerFactoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(EquipmentGridPresenter<V> instance) {
    // Each provider is queried once per call. Injecting the same presenter twice therefore
    // overwrites every field with whatever the providers yield the second time.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPrintService(instance, printServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectProductionPlanService(instance, productionPlanServiceProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Plain field write with no check. A null argument leaves the presenter without a preferences
   * helper, and a later call replaces any earlier value.
   */
  public static <V extends EquipmentGridMvpView> void injectPreferencesHelper(
      EquipmentGridPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * Same single assignment for the nomenclature repository; the factory's get() reaches this
   * directly without going through injectMembers.
   */
  public static <V extends EquipmentGridMvpView> void injectNomenclatureRepository(
      EquipmentGridPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends EquipmentGridMvpView> void injectKassaService(
      EquipmentGridPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends EquipmentGridMvpView> void injectPrintService(
      EquipmentGridPresenter<V> instance, PrintService printService) {
    instance.printService = printService;
  }

  public static <V extends EquipmentGridMvpView> void injectAuthService(
      EquipmentGridPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends EquipmentGridMvpView> void injectSyncService(
      EquipmentGridPresenter<V> instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends EquipmentGridMvpView> void injectProductionPlanService(
      EquipmentGridPresenter<V> instance, ProductionPlanService productionPlanService) {
    instance.productionPlanService = productionPlanService;
  }

  /**
   * Assigns the scheduler factory. Like every other setter, the field is written directly, so the
   * presenter sees the new value on its next read.
   */
  public static <V extends EquipmentGridMvpView> void injectSchedulerFactory(
      EquipmentGridPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  /**
   * Stores the Context exactly as provided. Which context that is depends on the binding behind
   * the provider, and the presenter keeps it for as long as the presenter lives.
   */
  public static <V extends EquipmentGridMvpView> void injectContext(EquipmentGridPresenter<V> instance,
      Context context) {
    instance.context = context;
  }
}
