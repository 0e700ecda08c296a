/*
 * Builds InventoryWizardPresenter objects for Dagger in two steps. The CompositeDisposable is
 * passed to the constructor, and the repository, kassa service, scheduler factory and preferences
 * helper are then set as fields. The field step reuses the static setters of
 * InventoryWizardPresenter_MembersInjector, so both ways of filling a presenter assign the same
 * fields. The factory keeps no instance, and each get asks all five providers again. Whether two
 * presenters share collaborators therefore depends only on how those providers are scoped.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * Holds one provider per dependency so that values are looked up when a presenter is built, not
 * when the factory is built.
 */
public final class InventoryWizardPresenter_Factory<V extends InventoryWizardMvpView> implements Factory<InventoryWizardPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public InventoryWizardPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Every call returns a new presenter, so any caching has to come from whatever wraps this
   * factory.
   */
  @Override
  public InventoryWizardPresenter<V> get() {
    // The constructor must run first because the field setters below need an existing instance to
    // write into.
    InventoryWizardPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // The fields are set in a fixed order, one provider call each; if a provider throws, the
    // half-filled presenter is never returned.
    InventoryWizardPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    InventoryWizardPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    InventoryWizardPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    InventoryWizardPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them, so no dependency is created until get is called.
   */
  public static <V extends InventoryWizardMvpView> InventoryWizardPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new InventoryWizardPresenter_Factory<V>(compositeDisposableProvider, nomenclatureRepositoryProvider, kassaServiceProvider, schedulerFactoryProvider, preferencesHelperProvider);
  }

  /**
   * Runs only the constructor and sets none of the four field dependencies, so a caller using this
   * directly must inject those fields itself.
   */
  public static <V extends InventoryWizardMvpView> InventoryWizardPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new InventoryWizardPresenter<V>(compositeDisposable);
  }
}
