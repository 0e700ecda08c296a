package ru.evvitra.pos.ui.stoplist;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;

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
    return newInstance(compositeDisposableProvider.get(), apiHelperProvider.get(), nomenclatureRepositoryProvider.get());
  }

  public static <V extends StopListMvpView> StopListPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new StopListPresenter_Factory<V>(compositeDisposableProvider, apiHelperProvider, nomenclatureRepositoryProvider);
  }

  public static <V extends StopListMvpView> StopListPresenter<V> newInstance(
      CompositeDisposable compositeDisposable, ApiHelper apiHelper,
      NomenclatureRepository nomenclatureRepository) {
    return new StopListPresenter<V>(compositeDisposable, apiHelper, nomenclatureRepository);
  }
}
