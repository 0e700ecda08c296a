/*
 * Builds SignUpPresenter instances. get() constructs the presenter with a CompositeDisposable and
 * then sets its seven injected fields through SignUpPresenter_MembersInjector's static methods,
 * taking one value from each provider. Each call to get() builds a new presenter. create only
 * wraps the providers. newInstance runs the constructor alone, so its result has no injected
 * fields until something else sets them.
 */
package ru.evvitra.pos.ui.reg.signup;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * V is only carried through to the presenter's type; the factory itself does nothing with it.
 */
public final class SignUpPresenter_Factory<V extends SignUpMvpView> implements Factory<SignUpPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SignUpPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<SyncService> syncServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.authServiceProvider = authServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public SignUpPresenter<V> get() {
    // The constructor takes only the disposable; every other dependency is field-injected right
    // after, before the instance is returned.
    SignUpPresenter<V> instance = new SignUpPresenter<V>(compositeDisposableProvider.get());
    // The fields are set in a fixed order: router holder, API, auth service, repository, sync
    // service, activity context, preferences. Each provider is read exactly once per get().
    SignUpPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    SignUpPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    SignUpPresenter_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    SignUpPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    SignUpPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    SignUpPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SignUpPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; it takes the eight providers in the constructor's order.
   */
  public static <V extends SignUpMvpView> SignUpPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<AuthService> authServiceProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<SyncService> syncServiceProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SignUpPresenter_Factory<V>(compositeDisposableProvider, ciceroneProvider, apiHelperProvider, authServiceProvider, userRepositoryProvider, syncServiceProvider, contextProvider, preferencesHelperProvider);
  }

  /**
   * Builds a bare presenter that has none of the seven fields set, so the router, API and other
   * services are unset until injected.
   */
  public static <V extends SignUpMvpView> SignUpPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new SignUpPresenter<V>(compositeDisposable);
  }
}
