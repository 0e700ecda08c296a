package ru.evvitra.pos.ui.stoplist;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;

/**
 * Builds a StopListPresenter. The disposable goes in through the constructor, and the two fields
 * are set afterwards.
 */
public final class StopListPresenter_Factory<V extends StopListMvpView> implements Factory<StopListPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public StopListPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public StopListPresenter<V> get() {
    StopListPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    StopListPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    StopListPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    return instance;
  }

  public static <V extends StopListMvpView> StopListPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new StopListPresenter_Factory<>(compositeDisposableProvider, apiHelperProvider, nomenclatureRepositoryProvider);
  }

  public static <V extends StopListMvpView> StopListPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new StopListPresenter<>(compositeDisposable);
  }
}
