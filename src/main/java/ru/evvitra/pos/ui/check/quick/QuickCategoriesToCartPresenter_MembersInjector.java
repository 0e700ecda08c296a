/*
 * Sets the three injected fields of a QuickCategoriesToCartPresenter: the kassa service, the
 * nomenclature repository and the scheduler factory. injectMembers takes one value from each
 * provider per call and passes it to a static setter. The presenter's factory calls these same
 * static setters after it constructs an instance, so any change to the fields affects both paths.
 */
package ru.evvitra.pos.ui.check.quick;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class QuickCategoriesToCartPresenter_MembersInjector<V extends QuickCategoriesToCartMvpView>
        implements MembersInjector<QuickCategoriesToCartPresenter<V>> {
  /**
   * Providers are stored once in the constructor and never replaced.
   */
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public QuickCategoriesToCartPresenter_MembersInjector(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  public static <V extends QuickCategoriesToCartMvpView> MembersInjector<QuickCategoriesToCartPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new QuickCategoriesToCartPresenter_MembersInjector<V>(kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider);
  }

  @Override
  public void injectMembers(QuickCategoriesToCartPresenter<V> instance) {
    // Each field is written directly with no check; calling again overwrites all three with new
    // provider values.
    injectKassaService(instance, kassaServiceProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
  }

  /**
   * Public and static, so other code can set this one field without creating an injector.
   */
  public static <V extends QuickCategoriesToCartMvpView> void injectKassaService(
      QuickCategoriesToCartPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends QuickCategoriesToCartMvpView> void injectNomenclatureRepository(
      QuickCategoriesToCartPresenter<V> instance,
      NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends QuickCategoriesToCartMvpView> void injectSchedulerFactory(
      QuickCategoriesToCartPresenter<V> instance, SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }
}
