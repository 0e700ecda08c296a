/*
 * Builds InventoryRecheckPresenter objects for the dependency-injection graph. Only the
 * CompositeDisposable goes through the constructor. get() then sets the kassa service, API helper,
 * auth service and nomenclature repository through the static setters of
 * InventoryRecheckPresenter_MembersInjector, so all four are in place before get() returns the
 * presenter.
 */
package ru.evvitra.pos.ui.inventory.confirm.recheck;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryRecheckPresenter_Factory<V extends InventoryRecheckMvpView> implements Factory<InventoryRecheckPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  // The presenter reads the current user's inventory check type from this service when remainders
  // arrive.
  private final Provider<AuthService> authServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public InventoryRecheckPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public InventoryRecheckPresenter<V> get() {
    // A new presenter is built on each call, and each provider is asked again for its value.
    InventoryRecheckPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    InventoryRecheckPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    InventoryRecheckPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    InventoryRecheckPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    InventoryRecheckPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    return instance;
  }

  // Only stores the five providers; nothing is resolved until get() is called.
  public static <V extends InventoryRecheckMvpView> InventoryRecheckPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new InventoryRecheckPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, apiHelperProvider, authServiceProvider, nomenclatureRepositoryProvider);
  }

  // Constructs a presenter with none of its injected fields set; callers must fill them before
  // onViewInitialized, which uses kassaService and apiHelper at once.
  public static <V extends InventoryRecheckMvpView> InventoryRecheckPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new InventoryRecheckPresenter<>(compositeDisposable);
  }
}
