/*
 * Sets the three @Inject fields of a StoresPresenter (kassa service, preferences helper and store
 * repository) from providers. injectMembers calls the three static setters in a fixed order.
 * StoresPresenter_Factory reuses the same setters after it runs the constructor.
 */
package ru.evvitra.pos.ui.store;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class StoresPresenter_MembersInjector<V extends StoresMvpView> implements MembersInjector<StoresPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  public StoresPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  public static <V extends StoresMvpView> MembersInjector<StoresPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StoresPresenter_MembersInjector<V>(kassaServiceProvider, preferencesHelperProvider, storeRepositoryProvider);
  }

  /**
   * Calls get() on each provider every time, so whether instances are shared depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(StoresPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectStoreRepository(instance, storeRepositoryProvider.get());
  }

  /**
   * Assigns directly, which requires kassaService to be non-private and in the same package as
   * StoresPresenter.
   */
  public static <V extends StoresMvpView> void injectKassaService(StoresPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * Direct assignment; the value is stored as given, without any check.
   */
  public static <V extends StoresMvpView> void injectPreferencesHelper(StoresPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * Direct assignment; storeRepository is read later in onViewInitialized.
   */
  public static <V extends StoresMvpView> void injectStoreRepository(StoresPresenter<V> instance,
      StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
