/*
 * Supplies fully built ClientPresenter instances: get() builds one presenter through its
 * constructor, then sets six more dependencies on it. The constructor takes only the
 * CompositeDisposable; SyncService, KassaService, Context, PreferencesHelper, ApiHelper and
 * NomenclatureRepository are assigned afterwards by ClientPresenter_MembersInjector's static
 * setters. Each get() call asks every held Provider for a value once, so whether presenters share
 * those dependencies depends on how the providers are scoped. The static create() and
 * newInstance() let callers build the factory or a bare presenter without going through get().
 */
package ru.evvitra.pos.ui.client;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.sync.SyncService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientPresenter_Factory<V extends ClientMvpView> implements Factory<ClientPresenter<V>> {
  // Feeds the presenter's only constructor argument; the other six providers feed field
  // assignments after construction.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public ClientPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SyncService> syncServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  @Override
  public ClientPresenter<V> get() {
    // Construction comes first, so the presenter's constructor runs before any of the six fields
    // below are set and must not read them.
    ClientPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // The fields are assigned one by one in this fixed order, each from a fresh get() on its
    // provider; a provider that throws leaves the presenter partly filled and it is not returned.
    ClientPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    ClientPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    ClientPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ClientPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    ClientPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    ClientPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    // When returned, all six fields hold whatever their providers gave, including null if a
    // provider yields null, since nothing here checks the values.
    return instance;
  }

  // Builds a factory from the same seven providers, in the same order as the constructor; the type
  // parameter V only fixes the view type of the presenters it returns.
  public static <V extends ClientMvpView> ClientPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SyncService> syncServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new ClientPresenter_Factory<V>(compositeDisposableProvider, syncServiceProvider, kassaServiceProvider, contextProvider, preferencesHelperProvider, apiHelperProvider, nomenclatureRepositoryProvider);
  }

  // Builds a presenter with only the CompositeDisposable; the six dependency fields stay unset
  // until the caller assigns them, for example through ClientPresenter_MembersInjector.
  public static <V extends ClientMvpView> ClientPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ClientPresenter<V>(compositeDisposable);
  }
}
