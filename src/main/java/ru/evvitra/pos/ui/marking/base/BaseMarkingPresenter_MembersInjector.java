/*
 * Dagger members injector that fills the presenter's three @Inject fields. injectMembers pulls one
 * value from each provider and assigns it through the static inject methods, which the factory
 * also calls directly after construction. Those methods write package-private fields, so this
 * class has to sit in the presenter's package.
 */
package ru.evvitra.pos.ui.marking.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.kassa.KassaService;

public final class BaseMarkingPresenter_MembersInjector<V extends BaseMarkingMvpView> implements MembersInjector<BaseMarkingPresenter<V>> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseMarkingPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends BaseMarkingMvpView> MembersInjector<BaseMarkingPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseMarkingPresenter_MembersInjector<V>(nomenclatureRepositoryProvider, kassaServiceProvider, preferencesHelperProvider);
  }

  /**
   * Sets the repository, then the kassa service, then the preferences; each call takes a new value
   * from its provider.
   */
  @Override
  public void injectMembers(BaseMarkingPresenter<V> instance) {
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Assigns the field directly, so it needs only package access and no setter.
   */
  public static <V extends BaseMarkingMvpView> void injectNomenclatureRepository(
      BaseMarkingPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends BaseMarkingMvpView> void injectKassaService(BaseMarkingPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends BaseMarkingMvpView> void injectPreferencesHelper(
      BaseMarkingPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
