/*
 * Builds presenters for injection: each get() call creates a new presenter through its constructor
 * with a CompositeDisposable, then sets its two field dependencies from their providers. The
 * providers are asked on every call, so whether results are shared depends on how those bindings
 * are scoped.
 */
package ru.evvitra.pos.ui.marking.alco;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;

public final class EgaisMarkingPresenter_Factory<V extends EgaisMarkingMvpView>
        implements Factory<EgaisMarkingPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public EgaisMarkingPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public EgaisMarkingPresenter<V> get() {
    // Constructor injection runs first and the field setters afterwards, so the repository and
    // kassa service are still null while the constructor runs.
    EgaisMarkingPresenter<V> instance = new EgaisMarkingPresenter<>(compositeDisposableProvider.get());
    EgaisMarkingPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    EgaisMarkingPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  public static <V extends EgaisMarkingMvpView> EgaisMarkingPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new EgaisMarkingPresenter_Factory<V>(
        compositeDisposableProvider, nomenclatureRepositoryProvider, kassaServiceProvider);
  }

  /**
   * newInstance only runs the constructor; the repository and kassa service fields stay null
   * unless they are set afterwards.
   */
  public static <V extends EgaisMarkingMvpView> EgaisMarkingPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new EgaisMarkingPresenter<V>(compositeDisposable);
  }
}
