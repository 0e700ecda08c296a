/*
 * Fills MainPresenter's package-visible @Inject fields on an instance that already exists.
 * injectMembers resolves each of the five providers and assigns the result through a static
 * setter, in the order auth, preferences, kassa, device repository, scanner. MainPresenter_Factory
 * calls the same static setters directly after construction. The constructor's CompositeDisposable
 * is not handled here; only fields are.
 */
package ru.evvitra.pos.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.scanner.ScannerService;

public final class MainPresenter_MembersInjector<V extends MainMvpView>
    implements MembersInjector<MainPresenter<V>> {
  /**
   * The providers are stored and resolved on each injectMembers call, not in the constructor.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ScannerService> scannerServiceProvider;

  public MainPresenter_MembersInjector(
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ScannerService> scannerServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.scannerServiceProvider = scannerServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static <V extends MainMvpView> MembersInjector<MainPresenter<V>> create(
      Provider<AuthService> authServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ScannerService> scannerServiceProvider) {
    return new MainPresenter_MembersInjector<V>(
        authServiceProvider,
        preferencesHelperProvider,
        kassaServiceProvider,
        deviceRepositoryProvider,
        scannerServiceProvider);
  }

  /**
   * Each call takes a fresh value from every provider, so calling it a second time replaces all
   * five fields.
   */
  @Override
  public void injectMembers(MainPresenter<V> instance) {
    injectAuthService(instance, authServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectScannerService(instance, scannerServiceProvider.get());
  }

  /**
   * These setters write the fields directly, which works only while the fields stay non-private
   * and this class stays in the presenter's package; making a field private breaks its setter.
   */
  public static <V extends MainMvpView> void injectAuthService(
      MainPresenter<V> instance, AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends MainMvpView> void injectPreferencesHelper(
      MainPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends MainMvpView> void injectKassaService(
      MainPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  /**
   * The device repository is used only by the printer-dialog lookup, which reads it when the
   * dialog action arrives.
   */
  public static <V extends MainMvpView> void injectDeviceRepository(
      MainPresenter<V> instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static <V extends MainMvpView> void injectScannerService(
      MainPresenter<V> instance, ScannerService scannerService) {
    instance.scannerService = scannerService;
  }
}
