/*
 * Builds fully wired inventory-confirm wizard presenters on demand from six dependency providers.
 * The presenter is created through its constructor with a CompositeDisposable. The other five
 * services are then written into its fields through the members injector's static setters, so they
 * are still null while the constructor runs. Each call to get() asks every provider again and
 * returns a new presenter. create() is a static entry point for wiring the factory, and
 * newInstance() skips field injection entirely.
 */
package ru.evvitra.pos.ui.inventory.confirm;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class InventoryConfirmWizardPresenter_Factory<V extends InventoryConfirmWizardMvpView> implements Factory<InventoryConfirmWizardPresenter<V>> {
  /**
   * Supplies the only constructor argument; the other five providers feed field injection after
   * construction.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public InventoryConfirmWizardPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public InventoryConfirmWizardPresenter<V> get() {
    // Construction must come first, because the setters below need an existing instance to write
    // into.
    InventoryConfirmWizardPresenter<V> instance = new InventoryConfirmWizardPresenter<V>(compositeDisposableProvider.get());
    // Fields are filled in this fixed order; if a provider throws partway, the exception
    // propagates and the partly wired instance is never returned.
    InventoryConfirmWizardPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    InventoryConfirmWizardPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    InventoryConfirmWizardPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    InventoryConfirmWizardPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    InventoryConfirmWizardPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    return instance;
  }

  public static <V extends InventoryConfirmWizardMvpView> InventoryConfirmWizardPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new InventoryConfirmWizardPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, authServiceProvider, schedulerFactoryProvider, preferencesHelperProvider, nomenclatureRepositoryProvider);
  }

  /**
   * Returns a presenter whose kassa, auth, scheduler, preferences and nomenclature fields are all
   * left unset, so the caller must inject them itself.
   */
  public static <V extends InventoryConfirmWizardMvpView> InventoryConfirmWizardPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new InventoryConfirmWizardPresenter<V>(compositeDisposable);
  }
}
