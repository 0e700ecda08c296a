/*
 * Fills the two dependency fields of a ModifiersPresenter after it has been built. injectMembers
 * asks each stored Provider for a value and passes it to a static setter. Callers that already
 * hold the values can use those setters directly. The type parameter V only narrows the
 * presenter's view type and plays no part in the assignment.
 */
package ru.evvitra.pos.ui.check.modifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ModifiersPresenter_MembersInjector<V extends ModifiersMvpView>
    implements MembersInjector<ModifiersPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public ModifiersPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  /**
   * Only wraps both providers; neither is asked for a value until injectMembers runs.
   */
  public static <V extends ModifiersMvpView> MembersInjector<ModifiersPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new ModifiersPresenter_MembersInjector<V>(
        kassaServiceProvider, nomenclatureRepositoryProvider);
  }

  @Override
  public void injectMembers(ModifiersPresenter<V> instance) {
    // Each call asks both providers again, kassa service before repository, so reusing this
    // injector on another presenter gets whatever the providers return then.
    injectKassaService(instance, kassaServiceProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  public static <V extends ModifiersMvpView> void injectKassaService(
      ModifiersPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ModifiersMvpView> void injectNomenclatureRepository(
      ModifiersPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
