/*
 * Sets the presenter's injected repository field on an existing instance, asking the Provider
 * again on each injectMembers call.
 */
package ru.evvitra.pos.ui.plan.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;

public final class PlanAddElementPresenter_MembersInjector<V extends PlanAddElementMvpView> implements MembersInjector<PlanAddElementPresenter<V>> {
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public PlanAddElementPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  public static <V extends PlanAddElementMvpView> MembersInjector<PlanAddElementPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new PlanAddElementPresenter_MembersInjector<V>(nomenclatureRepositoryProvider);
  }

  @Override
  public void injectMembers(PlanAddElementPresenter<V> instance) {
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  /**
   * Static so the factory can call it right after construction; it writes the package-visible
   * field directly.
   */
  public static <V extends PlanAddElementMvpView> void injectNomenclatureRepository(
      PlanAddElementPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
