/*
 * Sets the two @Inject fields of RecentUsersPresenter for Dagger. injectMembers takes a value from
 * each provider and assigns it, the cicerone first and then the repository. The static setters are
 * also called by RecentUsersPresenter_Factory after construction, so a presenter can be injected
 * without an instance of this class.
 */
package ru.evvitra.pos.ui.login.recent;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class RecentUsersPresenter_MembersInjector<V extends RecentUsersMvpView>
    implements MembersInjector<RecentUsersPresenter<V>> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RecentUsersPresenter_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static <V extends RecentUsersMvpView> MembersInjector<RecentUsersPresenter<V>> create(
      Provider<Cicerone<Router>> ciceroneProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RecentUsersPresenter_MembersInjector<V>(ciceroneProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(RecentUsersPresenter<V> instance) {
    // Each call pulls fresh values from the providers; whether they are shared objects depends on
    // the providers' scopes.
    injectCicerone(instance, ciceroneProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Direct assignment works because the presenter's fields are package-private and this class sits
   * in the same package.
   */
  public static <V extends RecentUsersMvpView> void injectCicerone(RecentUsersPresenter<V> instance,
      Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  public static <V extends RecentUsersMvpView> void injectUserRepository(
      RecentUsersPresenter<V> instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
