/*
 * Builds WaybillPresenter objects for Dagger. It stores one Provider per dependency and resolves
 * none of them until get() runs. Each get() call resolves the three constructor dependencies and
 * creates the presenter. It then writes the other nine fields through the static setters of
 * WaybillPresenter_MembersInjector, so both classes fill the same fields the same way. get() calls
 * Provider.get() every time, so whether presenters share a dependency depends on how each provider
 * is scoped, not on this class.
 */
package ru.evvitra.pos.ui.waybill;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * Generic in the view type V, so the same factory works for any WaybillMvpView subtype; the caller
 * of create() fixes V.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaybillPresenter_Factory<V extends WaybillMvpView> implements Factory<WaybillPresenter<V>> {
  // The first three providers (context, disposables, kassa service) feed the constructor. The nine
  // from nomenclatureRepositoryProvider on feed field injection in get().
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  // Only stores the twelve providers. No provider is queried here, so nothing in the dependency
  // graph is resolved when the factory is built.
  public WaybillPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider, Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<AuthService> authServiceProvider,
      Provider<ProviderRepository> providerRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.uomRepositoryProvider = uomRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.shiftStorageProvider = shiftStorageProvider;
    this.authServiceProvider = authServiceProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
  }

  @Override
  public WaybillPresenter<V> get() {
    // The presenter is constructed before any field is set, so the WaybillPresenter constructor
    // cannot use the nine injected fields; this factory has not written them yet.
    WaybillPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get(), kassaServiceProvider.get());
    // Each setter is a plain field assignment. The order only decides which provider is asked
    // first; if a provider throws, the fields before it are already written and the later ones are
    // not.
    WaybillPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    WaybillPresenter_MembersInjector.injectUomRepository(instance, uomRepositoryProvider.get());
    WaybillPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    WaybillPresenter_MembersInjector.injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    WaybillPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    WaybillPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    WaybillPresenter_MembersInjector.injectShiftStorage(instance, shiftStorageProvider.get());
    WaybillPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    WaybillPresenter_MembersInjector.injectProviderRepository(instance, providerRepositoryProvider.get());
    // A new presenter is built on every call; this class caches no instance.
    return instance;
  }

  // Static entry point that fixes V and wraps the twelve providers. It does the same as the
  // constructor and adds no checks.
  public static <V extends WaybillMvpView> WaybillPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider, Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<AuthService> authServiceProvider,
      Provider<ProviderRepository> providerRepositoryProvider) {
    return new WaybillPresenter_Factory<V>(contextProvider, compositeDisposableProvider, kassaServiceProvider, nomenclatureRepositoryProvider, uomRepositoryProvider, syncServiceProvider, schedulerFactoryProvider, apiHelperProvider, preferencesHelperProvider, shiftStorageProvider, authServiceProvider, providerRepositoryProvider);
  }

  // Builds a presenter from values that are already resolved and sets only the constructor
  // dependencies. The nine injected fields stay unset unless the caller writes them, for example
  // with the WaybillPresenter_MembersInjector setters.
  public static <V extends WaybillMvpView> WaybillPresenter<V> newInstance(Context context,
      CompositeDisposable compositeDisposable, KassaService kassaService) {
    return new WaybillPresenter<V>(context, compositeDisposable, kassaService);
  }
}
