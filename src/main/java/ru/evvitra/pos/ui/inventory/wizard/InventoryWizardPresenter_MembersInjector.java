/*
 * Fills the four injectable fields of an InventoryWizardPresenter that already exists, reading one
 * value from each provider. injectMembers calls the static setters in order.
 * InventoryWizardPresenter_Factory calls the same setters right after construction, so both paths
 * leave a presenter in the same state. Each setter assigns the presenter's field directly, which
 * requires those fields to be visible from this package.
 */
package ru.evvitra.pos.ui.inventory.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * Keeps providers rather than values, so each injection pulls fresh values according to each
 * provider's scope.
 */
public final class InventoryWizardPresenter_MembersInjector<V extends InventoryWizardMvpView> implements MembersInjector<InventoryWizardPresenter<V>> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public InventoryWizardPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; the providers are only stored here and
   * first called in injectMembers.
   */
  public static <V extends InventoryWizardMvpView> MembersInjector<InventoryWizardPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new InventoryWizardPresenter_MembersInjector<V>(nomenclatureRepositoryProvider, kassaServiceProvider, schedulerFactoryProvider, preferencesHelperProvider);
  }

  /**
   * Overwrites all four fields on every call, so injecting the same presenter twice replaces the
   * earlier values instead of keeping them.
   */
  @Override
  public void injectMembers(InventoryWizardPresenter<V> instance) {
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Stores whatever it is given without checking it, so a null from a provider ends up in the
   * field unchanged.
   */
  public static <V extends InventoryWizardMvpView> void injectNomenclatureRepository(
      InventoryWizardPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends InventoryWizardMvpView> void injectKassaService(
      InventoryWizardPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends InventoryWizardMvpView> void injectSchedulerFactory(
      InventoryWizardPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  /**
   * Kept static and public so that the factory can set this field without creating an injector.
   */
  public static <V extends InventoryWizardMvpView> void injectPreferencesHelper(
      InventoryWizardPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
