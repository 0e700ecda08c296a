/*
 * Fills the five service fields of an already constructed inventory-confirm wizard presenter.
 * injectMembers pulls one value from each provider and hands it to a matching static setter, which
 * assigns the presenter's field directly. That direct assignment only compiles because the
 * presenter shares this package and the fields are not private. The static setters are shared with
 * the presenter factory, which calls them right after construction, so both paths wire the fields
 * the same way.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * Holds providers only; each injectMembers call resolves them afresh, so injecting the same
 * presenter twice can write different instances.
 */
public final class InventoryConfirmWizardPresenter_MembersInjector<V extends InventoryConfirmWizardMvpView> implements MembersInjector<InventoryConfirmWizardPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public InventoryConfirmWizardPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the MembersInjector interface for
   * callers.
   */
  public static <V extends InventoryConfirmWizardMvpView> MembersInjector<InventoryConfirmWizardPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider, Provider<AuthService> authServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new InventoryConfirmWizardPresenter_MembersInjector<V>(kassaServiceProvider, authServiceProvider, schedulerFactoryProvider, preferencesHelperProvider, nomenclatureRepositoryProvider);
  }

  /**
   * Overwrites any values already in the five fields; the CompositeDisposable given to the
   * constructor is not touched.
   */
  @Override
  public void injectMembers(InventoryConfirmWizardPresenter<V> instance) {
    // Order is kassa, auth, scheduler, preferences, nomenclature; an exception from a provider
    // stops the sequence and leaves the later fields unchanged.
    injectKassaService(instance, kassaServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null clears the presenter's kassa service.
   */
  public static <V extends InventoryConfirmWizardMvpView> void injectKassaService(
      InventoryConfirmWizardPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends InventoryConfirmWizardMvpView> void injectAuthService(
      InventoryConfirmWizardPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends InventoryConfirmWizardMvpView> void injectSchedulerFactory(
      InventoryConfirmWizardPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  public static <V extends InventoryConfirmWizardMvpView> void injectPreferencesHelper(
      InventoryConfirmWizardPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends InventoryConfirmWizardMvpView> void injectNomenclatureRepository(
      InventoryConfirmWizardPresenter<V> instance,
      NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
