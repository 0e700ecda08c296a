/*
 * Sets the three field-injected services on an existing SplashPresenter, implementing Dagger's
 * MembersInjector. injectMembers asks each provider for a value once per call and passes it to a
 * static helper, which assigns the presenter's package-visible field directly.
 * SplashPresenter_Factory also calls these static helpers after construction, so both paths share
 * them.
 */
package ru.evvitra.pos.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;

public final class SplashPresenter_MembersInjector<V extends SplashMvpView> implements MembersInjector<SplashPresenter<V>> {
  /**
   * Providers are kept for the injector's lifetime and only queried inside injectMembers.
   */
  private final Provider<AuthService> authServiceProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SplashPresenter_MembersInjector(Provider<AuthService> authServiceProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.authServiceProvider = authServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends SplashMvpView> MembersInjector<SplashPresenter<V>> create(
      Provider<AuthService> authServiceProvider, Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SplashPresenter_MembersInjector<V>(authServiceProvider, syncServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SplashPresenter<V> instance) {
    // If one provider throws, the fields after it stay unset. Otherwise the order has no effect,
    // because each helper touches only its own field.
    injectAuthService(instance, authServiceProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends SplashMvpView> void injectAuthService(SplashPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends SplashMvpView> void injectSyncService(SplashPresenter<V> instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }

  public static <V extends SplashMvpView> void injectPreferencesHelper(SplashPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
