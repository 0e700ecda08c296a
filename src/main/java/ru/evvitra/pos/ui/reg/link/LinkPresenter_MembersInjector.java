/*
 * Sets the five @Inject fields of an existing LinkPresenter; the constructor's composite
 * disposable is not handled here. injectMembers takes one value from each provider and writes it
 * through the matching static setter. LinkPresenter_Factory.get() calls the same setters right
 * after construction, so this class and the factory fill the fields identically. The setters
 * assign package-visible fields directly.
 */
package ru.evvitra.pos.ui.reg.link;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class LinkPresenter_MembersInjector<V extends LinkMvpView> implements MembersInjector<LinkPresenter<V>> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Each provider is kept, and its get() is called only when members are injected.
   */
  public LinkPresenter_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<AuthService> authServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.authServiceProvider = authServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends LinkMvpView> MembersInjector<LinkPresenter<V>> create(
      Provider<Cicerone<Router>> ciceroneProvider, Provider<AuthService> authServiceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<SyncService> syncServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new LinkPresenter_MembersInjector<V>(ciceroneProvider, authServiceProvider, apiHelperProvider, syncServiceProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(LinkPresenter<V> instance) {
    // Each field is filled in this fixed order: router holder, auth service, API helper, sync
    // service, preferences.
    injectCicerone(instance, ciceroneProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * The presenter's back handling exits through this Cicerone's router.
   */
  public static <V extends LinkMvpView> void injectCicerone(LinkPresenter<V> instance,
      Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  /**
   * The presenter uses the auth service to judge link responses and to start the default-user
   * session.
   */
  public static <V extends LinkMvpView> void injectAuthService(LinkPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  /**
   * The presenter sends the link request through this API helper.
   */
  public static <V extends LinkMvpView> void injectApiHelper(LinkPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  /**
   * The presenter starts a sync with this service only after a successful link on a one-screen
   * device type.
   */
  public static <V extends LinkMvpView> void injectSyncService(LinkPresenter<V> instance,
      SyncService syncService) {
    instance.syncService = syncService;
  }

  /**
   * The presenter reads the device type from these preferences to choose between the main and
   * login screens.
   */
  public static <V extends LinkMvpView> void injectPreferencesHelper(LinkPresenter<V> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
