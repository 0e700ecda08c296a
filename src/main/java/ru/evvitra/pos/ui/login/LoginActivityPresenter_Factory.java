/*
 * Builds LoginActivityPresenter instances on request. get() first constructs the presenter with a
 * CompositeDisposable from its provider. It then sets the four remaining fields through the static
 * setters of LoginActivityPresenter_MembersInjector and returns the presenter. Each get() call
 * queries every provider again and returns a new presenter object.
 */
package ru.evvitra.pos.ui.login;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.sync.SyncService;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class LoginActivityPresenter_Factory<V extends LoginActivityMvpView> implements Factory<LoginActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<SyncService> syncServiceProvider;

  /**
   * Only stores the five providers; nothing is resolved until get() is called.
   */
  public LoginActivityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<UserRepository> userRepositoryProvider, Provider<Cicerone<Router>> ciceroneProvider, Provider<SyncService> syncServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public LoginActivityPresenter<V> get() {
    // Construction has to come first because the setters need an instance; until the next four
    // lines run, preferencesHelper, userRepository, cicerone and syncService are null.
    LoginActivityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    LoginActivityPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    LoginActivityPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    LoginActivityPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    LoginActivityPresenter_MembersInjector.injectSyncService(instance, syncServiceProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, with V inferred from the caller's target type.
   */
  public static <V extends LoginActivityMvpView> LoginActivityPresenter_Factory<V> create(Provider<CompositeDisposable> compositeDisposableProvider, Provider<PreferencesHelper> preferencesHelperProvider, Provider<UserRepository> userRepositoryProvider, Provider<Cicerone<Router>> ciceroneProvider, Provider<SyncService> syncServiceProvider) {
    return new LoginActivityPresenter_Factory<V>(compositeDisposableProvider, preferencesHelperProvider, userRepositoryProvider, ciceroneProvider, syncServiceProvider);
  }

  /**
   * Returns a presenter with no field injected; code using it directly must set the four fields
   * before onAttach, which reads preferencesHelper, syncService and userRepository.
   */
  public static <V extends LoginActivityMvpView> LoginActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new LoginActivityPresenter<V>(compositeDisposable);
  }
}
