/*
 * Creates SearchUsersPresenter instances. The constructor receives the composite disposable, and
 * the remaining dependencies are then set through SearchUsersPresenter_MembersInjector. Each get()
 * builds a new presenter and asks every provider for a value.
 */
package ru.evvitra.pos.ui.login.search;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class SearchUsersPresenter_Factory<V extends SearchUsersMvpView> implements Factory<SearchUsersPresenter<V>> {
  /**
   * One provider for each presenter dependency; none is queried until get() runs.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public SearchUsersPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public SearchUsersPresenter<V> get() {
    // The constructor runs first and the three fields are set afterwards, in this order. The
    // fields are still null while the constructor runs, so it must not use them.
    SearchUsersPresenter<V> instance = new SearchUsersPresenter<V>(compositeDisposableProvider.get());
    SearchUsersPresenter_MembersInjector.injectApiHelper(instance, apiHelperProvider.get());
    SearchUsersPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    SearchUsersPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; no presenter exists until get() is called.
   */
  public static <V extends SearchUsersMvpView> SearchUsersPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new SearchUsersPresenter_Factory<V>(compositeDisposableProvider, apiHelperProvider, userRepositoryProvider, ciceroneProvider);
  }

  /**
   * newInstance sets only the composite disposable; apiHelper, userRepository and cicerone stay
   * null until the caller injects them.
   */
  public static <V extends SearchUsersMvpView> SearchUsersPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new SearchUsersPresenter<V>(compositeDisposable);
  }
}
