/*
 * Sets the presenter's two field dependencies, the nomenclature repository and kassa service, from
 * providers. They are set either together through injectMembers or one at a time through the
 * static setters that the factory uses.
 */
package ru.evvitra.pos.ui.marking.alco;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;

public final class EgaisMarkingPresenter_MembersInjector<V extends EgaisMarkingMvpView>
        implements MembersInjector<EgaisMarkingPresenter<V>> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public EgaisMarkingPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  public static <V extends EgaisMarkingMvpView> MembersInjector<EgaisMarkingPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new EgaisMarkingPresenter_MembersInjector<V>(
        nomenclatureRepositoryProvider, kassaServiceProvider);
  }

  /**
   * Each call asks the providers again, so an unscoped binding gives a new repository or service
   * every time.
   */
  @Override
  public void injectMembers(EgaisMarkingPresenter<V> instance) {
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, which only works from within the
   * presenter's package.
   */
  public static <V extends EgaisMarkingMvpView> void injectNomenclatureRepository(
      EgaisMarkingPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends EgaisMarkingMvpView> void injectKassaService(
      EgaisMarkingPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
