/*
 * Sets the three field-injected dependencies of an EdoDocsListPresenter that already exists.
 * injectMembers takes one value from each provider and writes them in the order kassaService,
 * preferencesHelper, storeRepository. Each static inject method is a single direct field
 * assignment, and EdoDocsListPresenter_Factory also calls them right after constructing a
 * presenter. Because the fields are written directly rather than through setters, they must be
 * visible from this package.
 */
package ru.evvitra.pos.ui.waybill.edo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.StoreRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class EdoDocsListPresenter_MembersInjector<V extends EdoDocsListMvpView>
    implements MembersInjector<EdoDocsListPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  public EdoDocsListPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  public static <V extends EdoDocsListMvpView> MembersInjector<EdoDocsListPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new EdoDocsListPresenter_MembersInjector<V>(kassaServiceProvider, preferencesHelperProvider, storeRepositoryProvider);
  }

  /**
   * Every call takes a fresh value from each provider and overwrites whatever the fields already
   * hold, so injecting the same presenter twice replaces its dependencies.
   */
  @Override
  public void injectMembers(EdoDocsListPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectStoreRepository(instance, storeRepositoryProvider.get());
  }

  public static <V extends EdoDocsListMvpView> void injectKassaService(
      EdoDocsListPresenter<V> instance, KassaService kassaService) {
    // Plain assignment with no check, so a null argument is stored as null.
    instance.kassaService = kassaService;
  }

  public static <V extends EdoDocsListMvpView> void injectPreferencesHelper(
      EdoDocsListPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends EdoDocsListMvpView> void injectStoreRepository(
      EdoDocsListPresenter<V> instance, StoreRepository storeRepository) {
    instance.storeRepository = storeRepository;
  }
}
