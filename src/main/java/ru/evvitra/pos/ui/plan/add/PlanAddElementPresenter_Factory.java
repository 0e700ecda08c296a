/*
 * Builds presenters for injection. get creates a new presenter through the constructor with a
 * CompositeDisposable, then sets its repository field, so every call returns a separate fully
 * injected instance.
 */
package ru.evvitra.pos.ui.plan.add;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;

public final class PlanAddElementPresenter_Factory<V extends PlanAddElementMvpView> implements Factory<PlanAddElementPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public PlanAddElementPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public PlanAddElementPresenter<V> get() {
    // The repository is not a constructor argument, so it is set right after construction; until
    // then the field is null.
    PlanAddElementPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    PlanAddElementPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    return instance;
  }

  /**
   * Wraps the two providers; the type parameter is only carried through to the presenter.
   */
  public static <V extends PlanAddElementMvpView> PlanAddElementPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new PlanAddElementPresenter_Factory<V>(compositeDisposableProvider, nomenclatureRepositoryProvider);
  }

  /**
   * Constructor-only path: the returned presenter has no repository until
   * injectNomenclatureRepository is applied.
   */
  public static <V extends PlanAddElementMvpView> PlanAddElementPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PlanAddElementPresenter<V>(compositeDisposable);
  }
}
