/*
 * Fills the six dependency fields of an existing ClientPresenter, either all at once through
 * injectMembers() or one at a time through the static inject methods. injectMembers() pulls one
 * value from each stored Provider and hands it to the matching static setter, which writes it
 * straight into the presenter's field. ClientPresenter_Factory.get() reuses those same static
 * setters after constructing a presenter, so both paths assign the same fields in the same order.
 * The direct writes need the presenter's fields to be reachable from this package, so making any
 * of them private breaks this class.
 */
package ru.evvitra.pos.ui.client;

import android.content.Context;

import dagger.MembersInjector;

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
public final class ClientPresenter_MembersInjector<V extends ClientMvpView> implements MembersInjector<ClientPresenter<V>> {
  // One provider per injected presenter field; the CompositeDisposable is missing here because the
  // presenter takes it through its constructor.
  private final Provider<SyncService> syncServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  public ClientPresenter_MembersInjector(Provider<SyncService> syncServiceProvider,
      Provider<KassaService> kassaServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    this.syncServiceProvider = syncServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
  }

  // Wraps the six providers into an injector; the argument order must match the constructor,
  // because providers of distinct types are passed positionally.
  public static <V extends ClientMvpView> MembersInjector<ClientPresenter<V>> create(
      Provider<SyncService> syncServiceProvider, Provider<KassaService> kassaServiceProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
    return new ClientPresenter_MembersInjector<V>(syncServiceProvider, kassaServiceProvider, contextProvider, preferencesHelperProvider, apiHelperProvider, nomenclatureRepositoryProvider);
  }

  // Overwrites all six fields of an already constructed presenter, in the order SyncService,
  // KassaService, Context, PreferencesHelper, ApiHelper, NomenclatureRepository; calling it twice
  // replaces earlier values with new ones from the providers.
  @Override
  public void injectMembers(ClientPresenter<V> instance) {
    injectSyncService(instance, syncServiceProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
  }

  // Each static setter below does a plain field assignment with no null check, so a null argument
  // clears that field.
  public static <V extends ClientMvpView> void injectSyncService(ClientPresenter<V> instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends ClientMvpView> void injectKassaService(ClientPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends ClientMvpView> void injectContext(ClientPresenter<V> instance,
      Context context) {
    instance.context = context;
  }

  public static <V extends ClientMvpView> void injectPreferencesHelper(ClientPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends ClientMvpView> void injectApiHelper(ClientPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends ClientMvpView> void injectNomenclatureRepository(
      ClientPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }
}
