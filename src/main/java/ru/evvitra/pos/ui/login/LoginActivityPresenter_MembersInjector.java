/*
 * Sets the four field-injected dependencies of an existing LoginActivityPresenter: preferences,
 * user repository, Cicerone and sync service. injectMembers pulls one value from each stored
 * provider and passes it to the matching static setter, which assigns the field directly.
 * LoginActivityPresenter_Factory calls the same static setters after constructing the presenter,
 * so both paths write the same fields in the same way.
 */
package ru.evvitra.pos.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.sync.SyncService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class LoginActivityPresenter_MembersInjector<V extends LoginActivityMvpView> implements MembersInjector<LoginActivityPresenter<V>> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<SyncService> syncServiceProvider;

  /**
   * Stores the providers without calling them; values are fetched only in injectMembers.
   */
  public LoginActivityPresenter_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider, Provider<UserRepository> userRepositoryProvider, Provider<Cicerone<Router>> ciceroneProvider, Provider<SyncService> syncServiceProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  public static <V extends LoginActivityMvpView> MembersInjector<LoginActivityPresenter<V>> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Cicerone<Router>> ciceroneProvider,
      Provider<SyncService> syncServiceProvider) {
    return new LoginActivityPresenter_MembersInjector<V>(preferencesHelperProvider, userRepositoryProvider, ciceroneProvider, syncServiceProvider);
  }

  /**
   * Writes in a fixed order; if a provider throws, the fields set before it keep their values and
   * the rest stay unset.
   */
  @Override
  public void injectMembers(LoginActivityPresenter<V> instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
  }

  /**
   * Direct assignment to the presenter's package-visible field; a null argument is stored as is.
   */
  public static <V extends LoginActivityMvpView> void injectPreferencesHelper(
      LoginActivityPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <V extends LoginActivityMvpView> void injectUserRepository(
      LoginActivityPresenter<V> instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The router the presenter uses to pick the first login screen comes from the Cicerone set here.
   */
  public static <V extends LoginActivityMvpView> void injectCicerone(
      LoginActivityPresenter<V> instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  /**
   * onAttach calls sync on this object, so it must be set before the presenter is attached.
   */
  public static <V extends LoginActivityMvpView> void injectSyncService(
      LoginActivityPresenter<V> instance, SyncService syncService) {
    instance.syncService = syncService;
  }
}
