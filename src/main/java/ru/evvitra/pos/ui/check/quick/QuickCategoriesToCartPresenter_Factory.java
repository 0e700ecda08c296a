/*
 * Builds a new QuickCategoriesToCartPresenter on each get call. The CompositeDisposable goes to
 * the constructor. The kassa service, nomenclature repository and scheduler factory are then
 * written into the presenter's fields through the presenter's members-injector setters.
 * newInstance only constructs, leaving those three fields null, so a caller using it alone must
 * set them before the presenter is used.
 */
package ru.evvitra.pos.ui.check.quick;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.system.SchedulerFactory;

public final class QuickCategoriesToCartPresenter_Factory<V extends QuickCategoriesToCartMvpView>
    implements Factory<QuickCategoriesToCartPresenter<V>> {
  /**
   * Provides the constructor argument; the other three providers feed fields that are set after
   * construction.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  public QuickCategoriesToCartPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public QuickCategoriesToCartPresenter<V> get() {
    // Each call returns a new presenter and asks each of the four providers for one value.
    QuickCategoriesToCartPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    QuickCategoriesToCartPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    QuickCategoriesToCartPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    QuickCategoriesToCartPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    return instance;
  }

  public static <V extends QuickCategoriesToCartMvpView> QuickCategoriesToCartPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new QuickCategoriesToCartPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, nomenclatureRepositoryProvider, schedulerFactoryProvider);
  }

  /**
   * Calls the injectable constructor only; no fields are set here.
   */
  public static <V extends QuickCategoriesToCartMvpView> QuickCategoriesToCartPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new QuickCategoriesToCartPresenter<V>(compositeDisposable);
  }
}
