/*
 * Builds AuthUsersPresenter instances. get runs the constructor with a CompositeDisposable from
 * its provider and then fills cicerone, authService, userRepository and apiHelper through the
 * static setters of AuthUsersPresenter_MembersInjector. create stores five providers, and
 * newInstance only runs the constructor, which leaves the four fields null. The type parameter V
 * is passed through unchanged.
 */
package ru.evvitra.pos.ui.login.auth;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class AuthUsersPresenter_Factory<V extends AuthUsersMvpView> implements Factory<AuthUsersPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public AuthUsersPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.authServiceProvider = authServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  /**
   * Each call asks every provider again and returns a new presenter. The disposable comes first
   * because it is a constructor argument, and the four fields are set afterwards.
   */
  @Override
  public AuthUsersPresenter<V> get() {
    AuthUsersPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    AuthUsersPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    AuthUsersPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    AuthUsersPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    AuthUsersPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    return instance;
  }

  public static <V extends AuthUsersMvpView> AuthUsersPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new AuthUsersPresenter_Factory<V>(compositeDisposableProvider, ciceroneProvider, authServiceProvider, userRepositoryProvider, apiHelperProvider);
  }

  /**
   * Returns a presenter with only its disposable set; the caller must inject the other four fields
   * before use.
   */
  public static <V extends AuthUsersMvpView> AuthUsersPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new AuthUsersPresenter<V>(compositeDisposable);
  }
}
