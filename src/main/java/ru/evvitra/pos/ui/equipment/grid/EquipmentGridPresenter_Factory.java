/*
 * Builds EquipmentGridPresenter instances for Dagger. The constructor stores one Provider per
 * dependency. get() constructs the presenter with a CompositeDisposable and then fills its other
 * fields through the static setters of EquipmentGridPresenter_MembersInjector. The work is split
 * this way because the presenter's constructor accepts only the disposable container, so the other
 * nine dependencies are assigned to fields after construction. The static create method does the
 * same as the constructor. newInstance returns a bare presenter with no field injection. The type
 * parameter V only flows through to the presenter's type and is not checked here.
 */
package ru.evvitra.pos.ui.equipment.grid;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.plans.ProductionPlanService;
import ru.evvitra.pos.service.print.PrintService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class EquipmentGridPresenter_Factory<V extends EquipmentGridMvpView> implements Factory<EquipmentGridPresenter<V>> {
  /**
   * Providers are held rather than values, so every get() call asks each provider again. Whether
   * that yields a shared or a fresh object depends on how the provider is bound.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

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
   * Every argument is stored as given, with no null check, so a missing provider only surfaces
   * when get() calls it.
   */
  public EquipmentGridPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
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

  @Override
  public EquipmentGridPresenter<V> get() {
    // The presenter is created with only its disposable container. While its constructor runs, the
    // fields assigned below are still unset, so constructor code cannot use them.
    EquipmentGridPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // None of these assignments depends on another. All nine run before the return, so the
    // presenter handed out has every injected field set.
    EquipmentGridPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    EquipmentGridPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    EquipmentGridPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    EquipmentGridPresenter_MembersInjector.injectPrintService(instance, printServiceProvider.get());
    EquipmentGridPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    EquipmentGridPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    EquipmentGridPresenter_MembersInjector.injectProductionPlanService(instance, productionPlanServiceProvider.get());
    EquipmentGridPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    EquipmentGridPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, which lets the caller infer V instead of writing it
   * out.
   */
  public static <V extends EquipmentGridMvpView> EquipmentGridPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider, Provider<PrintService> printServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<ProductionPlanService> productionPlanServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<Context> contextProvider) {
    return new EquipmentGridPresenter_Factory<V>(compositeDisposableProvider, preferencesHelperProvider, nomenclatureRepositoryProvider, kassaServiceProvider, printServiceProvider, authServiceProvider, syncServiceProvider, productionPlanServiceProvider, schedulerFactoryProvider, contextProvider);
  }

  /**
   * Returns a presenter with only the disposable set. Anyone using this directly must call the
   * injector's setters afterwards, or the service fields stay unset.
   */
  public static <V extends EquipmentGridMvpView> EquipmentGridPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new EquipmentGridPresenter<V>(compositeDisposable);
  }
}
