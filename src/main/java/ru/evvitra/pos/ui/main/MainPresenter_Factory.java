/*
 * Builds MainPresenter instances for Dagger. get constructs a presenter with a CompositeDisposable
 * from its provider, then sets the five @Inject fields through MainPresenter_MembersInjector's
 * static setters. Each call to get asks every provider again, so whether services are shared
 * depends on how the providers are scoped. create only wraps the providers, while newInstance
 * builds a presenter from the disposable alone and leaves its fields unset for the caller to fill.
 */
package ru.evvitra.pos.ui.main;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.scanner.ScannerService;

public final class MainPresenter_Factory<V extends MainMvpView>
    implements Factory<MainPresenter<V>> {
  /**
   * Each dependency is held as a provider and resolved only when get runs, not when the factory is
   * built.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ScannerService> scannerServiceProvider;

  public MainPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ScannerService> scannerServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.scannerServiceProvider = scannerServiceProvider;
  }

  @Override
  public MainPresenter<V> get() {
    // The constructor runs before any field is set, so code reached from the constructor would see
    // null services.
    MainPresenter<V> instance =
        new MainPresenter<V>(compositeDisposableProvider.get());
    // The order of field assignment matches injectMembers: auth, preferences, kassa, device
    // repository, scanner.
    MainPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    MainPresenter_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    MainPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    MainPresenter_MembersInjector.injectDeviceRepository(
        instance, deviceRepositoryProvider.get());
    MainPresenter_MembersInjector.injectScannerService(
        instance, scannerServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the six providers in the same order as the constructor
   * parameters.
   */
  public static <V extends MainMvpView> MainPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ScannerService> scannerServiceProvider) {
    return new MainPresenter_Factory<V>(
        compositeDisposableProvider,
        authServiceProvider,
        preferencesHelperProvider,
        kassaServiceProvider,
        deviceRepositoryProvider,
        scannerServiceProvider);
  }

  /**
   * Builds a presenter with only the constructor dependency; the caller must inject the fields
   * before using it.
   */
  public static <V extends MainMvpView> MainPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new MainPresenter<V>(compositeDisposable);
  }
}
