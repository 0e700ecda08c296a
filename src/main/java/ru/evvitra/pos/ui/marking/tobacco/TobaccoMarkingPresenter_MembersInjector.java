/*
 * Sets the three injected fields of a TobaccoMarkingPresenter: the nomenclature repository, the
 * kassa service and the preferences helper. An instance keeps one Provider per field, made through
 * create or the constructor. Each injectMembers call asks every provider for a value and passes it
 * to the matching static setter, in this order: repository, kassa service, preferences. The
 * setters write the presenter's fields directly, and each one can be called alone to set a single
 * field.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class TobaccoMarkingPresenter_MembersInjector<V extends TobaccoMarkingMvpView> implements MembersInjector<TobaccoMarkingPresenter<V>> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TobaccoMarkingPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends TobaccoMarkingMvpView> MembersInjector<TobaccoMarkingPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TobaccoMarkingPresenter_MembersInjector<V>(nomenclatureRepositoryProvider, kassaServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TobaccoMarkingPresenter<V> instance) {
    // Every call to injectMembers calls get() again. Whether the presenter receives a fresh object
    // or a shared one depends on how each provider is bound.
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends TobaccoMarkingMvpView> void injectNomenclatureRepository(
      TobaccoMarkingPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    // This is a plain field assignment, so the presenter field must be visible from this package
    // and must not be private.
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends TobaccoMarkingMvpView> void injectKassaService(
      TobaccoMarkingPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends TobaccoMarkingMvpView> void injectPreferencesHelper(
      TobaccoMarkingPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
