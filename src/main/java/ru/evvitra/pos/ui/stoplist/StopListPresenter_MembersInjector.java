package ru.evvitra.pos.ui.stoplist;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;

/**
 * Sets apiHelper and nomenclatureRepository on an existing StopListPresenter.
 */
public final class StopListPresenter_MembersInjector<V extends StopListMvpView> implements MembersInjector<StopListPresenter<V>> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public StopListPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  public static <V extends StopListMvpView> MembersInjector<StopListPresenter<V>> create(
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new StopListPresenter_MembersInjector<V>(apiHelperProvider, nomenclatureRepositoryProvider);
  }

  @Override
  public void injectMembers(StopListPresenter<V> instance) {
    injectApiHelper(instance, apiHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  public static <V extends StopListMvpView> void injectApiHelper(StopListPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends StopListMvpView> void injectNomenclatureRepository(
      StopListPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
