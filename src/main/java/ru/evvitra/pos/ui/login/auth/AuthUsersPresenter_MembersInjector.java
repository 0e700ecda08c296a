/*
 * Assigns the four field-injected dependencies of AuthUsersPresenter: cicerone, authService,
 * userRepository and apiHelper. On each call injectMembers takes one value from each provider, in
 * that order, and passes it to a static setter that writes the field directly.
 * AuthUsersPresenter_Factory uses the same setters after the constructor runs. The
 * CompositeDisposable is not handled here because it is a constructor argument.
 */
package ru.evvitra.pos.ui.login.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class AuthUsersPresenter_MembersInjector<V extends AuthUsersMvpView> implements MembersInjector<AuthUsersPresenter<V>> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public AuthUsersPresenter_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.authServiceProvider = authServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Only forwards the four providers to the constructor.
   */
  public static <V extends AuthUsersMvpView> MembersInjector<AuthUsersPresenter<V>> create(
      Provider<Cicerone<Router>> ciceroneProvider, Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ApiHelper> apiHelperProvider) {
    return new AuthUsersPresenter_MembersInjector<V>(ciceroneProvider, authServiceProvider, userRepositoryProvider, apiHelperProvider);
  }

  @Override
  public void injectMembers(AuthUsersPresenter<V> instance) {
    // Each get() runs on every injection, so every injected presenter receives whatever its
    // providers return at that moment.
    injectCicerone(instance, ciceroneProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectApiHelper(instance, apiHelperProvider.get());
  }

  /**
   * The setters need no injector instance and do no checks, so any value, null included, is stored
   * as given.
   */
  public static <V extends AuthUsersMvpView> void injectCicerone(AuthUsersPresenter<V> instance,
      Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  public static <V extends AuthUsersMvpView> void injectAuthService(AuthUsersPresenter<V> instance,
      AuthService authService) {
    instance.authService = authService;
  }

  public static <V extends AuthUsersMvpView> void injectUserRepository(
      AuthUsersPresenter<V> instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static <V extends AuthUsersMvpView> void injectApiHelper(AuthUsersPresenter<V> instance,
      ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }
}
