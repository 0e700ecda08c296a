/*
 * Dagger members injector that fills the four package-visible dependency fields of an already
 * constructed CrptDocumentsPresenter. injectMembers takes one instance from each Provider per call
 * and hands it to the matching static setter, always in the same order: preferences, repository,
 * TapService, Gson. The static setters need no injector object, so any code holding the
 * dependencies can call them directly.
 */
package ru.evvitra.pos.ui.crpt.documents;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.marking.tap.TapService;

/**
 * Stays generic over the view type V so that a single injector class serves presenters bound to
 * any CrptDocumentsMvpView subtype.
 */
public final class CrptDocumentsPresenter_MembersInjector<V extends CrptDocumentsMvpView> implements MembersInjector<CrptDocumentsPresenter<V>> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  private final Provider<TapService> tapServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are only stored here; no dependency is created until injectMembers runs.
   */
  public CrptDocumentsPresenter_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapService> tapServiceProvider, Provider<Gson> gsonProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.crptDocumentRepositoryProvider = crptDocumentRepositoryProvider;
    this.tapServiceProvider = tapServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static <V extends CrptDocumentsMvpView> MembersInjector<CrptDocumentsPresenter<V>> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapService> tapServiceProvider, Provider<Gson> gsonProvider) {
    // V is fixed by the caller's target type, so the same providers can back presenters of
    // differing view types.
    return new CrptDocumentsPresenter_MembersInjector<V>(preferencesHelperProvider, crptDocumentRepositoryProvider, tapServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CrptDocumentsPresenter<V> instance) {
    // Each get() call may return a fresh or a shared object, depending on how the provider is
    // scoped.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectCrptDocumentRepository(instance, crptDocumentRepositoryProvider.get());
    injectTapService(instance, tapServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the presenter declares it without private
   * access in this package.
   */
  public static <V extends CrptDocumentsMvpView> void injectPreferencesHelper(
      CrptDocumentsPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends CrptDocumentsMvpView> void injectCrptDocumentRepository(
      CrptDocumentsPresenter<V> instance, CrptDocumentRepository crptDocumentRepository) {
    instance.crptDocumentRepository = crptDocumentRepository;
  }

  public static <V extends CrptDocumentsMvpView> void injectTapService(
      CrptDocumentsPresenter<V> instance, TapService tapService) {
    instance.tapService = tapService;
  }

  public static <V extends CrptDocumentsMvpView> void injectGson(
      CrptDocumentsPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }
}
