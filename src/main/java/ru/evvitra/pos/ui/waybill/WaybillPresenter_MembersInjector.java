/*
 * Fills the nine field dependencies of a WaybillPresenter that already exists. injectMembers asks
 * each stored provider for a value and passes it to a matching static setter, which assigns the
 * presenter's field directly. WaybillPresenter_Factory.get calls the same static setters after its
 * constructor call, so both paths write identical fields. Values are assigned without checks, so a
 * null from a provider ends up in the presenter. Calling injectMembers again overwrites every
 * field with fresh provider values.
 */
package ru.evvitra.pos.ui.waybill;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.db.repository.ProviderRepository;
import ru.evvitra.pos.data.db.repository.UomRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.prefs.ShiftStorage;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * Generic in V like the presenter it fills. The setters are static, so the factory can call them
 * without an injector instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaybillPresenter_MembersInjector<V extends WaybillMvpView> implements MembersInjector<WaybillPresenter<V>> {
  // Holds only the field-injection providers. Context, disposables and kassa service are absent
  // because this type never constructs the presenter.
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<UomRepository> uomRepositoryProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftStorage> shiftStorageProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  // Stores the providers and resolves nothing; provider lookups happen only inside injectMembers.
  public WaybillPresenter_MembersInjector(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider, Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<AuthService> authServiceProvider,
      Provider<ProviderRepository> providerRepositoryProvider) {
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

  // Returns the object typed as the MembersInjector interface. It behaves the same as calling the
  // constructor.
  public static <V extends WaybillMvpView> MembersInjector<WaybillPresenter<V>> create(
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<UomRepository> uomRepositoryProvider, Provider<SyncService> syncServiceProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftStorage> shiftStorageProvider, Provider<AuthService> authServiceProvider,
      Provider<ProviderRepository> providerRepositoryProvider) {
    return new WaybillPresenter_MembersInjector<V>(nomenclatureRepositoryProvider, uomRepositoryProvider, syncServiceProvider, schedulerFactoryProvider, apiHelperProvider, preferencesHelperProvider, shiftStorageProvider, authServiceProvider, providerRepositoryProvider);
  }

  @Override
  public void injectMembers(WaybillPresenter<V> instance) {
    // Each provider is queried once per call, in declaration order. If one throws, the fields set
    // before it keep their new values and the rest keep their old ones.
    injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
    injectUomRepository(instance, uomRepositoryProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectSchedulerFactory(instance, schedulerFactoryProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectShiftStorage(instance, shiftStorageProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
  }

  // Writes the presenter field directly, so that field must stay visible from this package. Making
  // it private, or moving either class out of ru.evvitra.pos.ui.waybill, breaks this setter and
  // the ones below.
  public static <V extends WaybillMvpView> void injectNomenclatureRepository(
      WaybillPresenter<V> instance, NomenclatureRepository nomenclatureRepository) {
    instance.nomenclatureRepository = nomenclatureRepository;
  }

  public static <V extends WaybillMvpView> void injectUomRepository(WaybillPresenter<V> instance,
      UomRepository uomRepository) {
    instance.uomRepository = uomRepository;
  }

  public static <V extends WaybillMvpView> void injectSyncService(WaybillPresenter<V> instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends WaybillMvpView> void injectSchedulerFactory(WaybillPresenter<V> instance,
      SchedulerFactory schedulerFactory) {
    instance.schedulerFactory = schedulerFactory;
  }

  public static <V extends WaybillMvpView> void injectApiHelper(WaybillPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends WaybillMvpView> void injectPreferencesHelper(WaybillPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends WaybillMvpView> void injectShiftStorage(WaybillPresenter<V> instance,
      ShiftStorage shiftStorage) {
    instance.shiftStorage = shiftStorage;
  }

  public static <V extends WaybillMvpView> void injectAuthService(WaybillPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  // Last of the nine setters; injectMembers and WaybillPresenter_Factory.get both end with it. A
  // new field dependency needs a setter here and a call in both of those places.
  public static <V extends WaybillMvpView> void injectProviderRepository(
      WaybillPresenter<V> instance, ProviderRepository providerRepository) {
    instance.providerRepository = providerRepository;
  }
}
