/*
 * Builds InventoryRawPresenter objects for the dependency-injection graph. One provider is held
 * for each dependency. get() passes only the CompositeDisposable to the constructor, then sets the
 * kassa service, API helper and nomenclature repository through the static setters of
 * InventoryRawPresenter_MembersInjector, so those fields are still null while the constructor
 * runs.
 */
package ru.evvitra.pos.ui.inventory.confirm.raw;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryRawPresenter_Factory<V extends InventoryRawMvpView> implements Factory<InventoryRawPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public InventoryRawPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public InventoryRawPresenter<V> get() {
    // Each call builds a new presenter and asks every provider again; whether the values are
    // shared depends on each provider's own scoping.
    InventoryRawPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    InventoryRawPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    InventoryRawPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    InventoryRawPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    return instance;
  }

  // Only wraps the four providers; nothing is resolved until get() is called.
  public static <V extends InventoryRawMvpView> InventoryRawPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new InventoryRawPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, apiHelperProvider, nomenclatureRepositoryProvider);
  }

  // Constructs the presenter without field injection, for callers that set the remaining fields
  // themselves.
  public static <V extends InventoryRawMvpView> InventoryRawPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new InventoryRawPresenter<>(compositeDisposable);
  }
}
