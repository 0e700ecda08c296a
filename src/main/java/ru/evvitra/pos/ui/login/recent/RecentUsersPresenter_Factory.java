/*
 * Builds RecentUsersPresenter instances for Dagger. get() calls the constructor with a
 * CompositeDisposable, then sets the cicerone and repository fields through the static setters of
 * RecentUsersPresenter_MembersInjector. The type parameter V is passed through unchanged, so one
 * factory class serves any view type that extends RecentUsersMvpView.
 */
package ru.evvitra.pos.ui.login.recent;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class RecentUsersPresenter_Factory<V extends RecentUsersMvpView>
    implements Factory<RecentUsersPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RecentUsersPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.ciceroneProvider = ciceroneProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RecentUsersPresenter<V> get() {
    // Construction comes first and field injection second, matching the presenter's split between
    // a constructor argument and @Inject fields; each get() call builds a new presenter.
    RecentUsersPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    RecentUsersPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    RecentUsersPresenter_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  public static <V extends RecentUsersMvpView> RecentUsersPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only stores the three providers; nothing is resolved until get() is called.
    return new RecentUsersPresenter_Factory<V>(compositeDisposableProvider, ciceroneProvider, userRepositoryProvider);
  }

  /**
   * Runs only the constructor, so cicerone and userRepository stay null unless they are injected
   * afterwards.
   */
  public static <V extends RecentUsersMvpView> RecentUsersPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new RecentUsersPresenter<V>(compositeDisposable);
  }
}
