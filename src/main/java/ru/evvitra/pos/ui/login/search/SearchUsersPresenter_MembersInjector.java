/*
 * Sets the three @Inject fields of SearchUsersPresenter from providers. injectMembers takes one
 * value from each provider and passes it to a static setter. The same static setters are used by
 * SearchUsersPresenter_Factory after it calls the constructor, so the fields are written here and
 * nowhere else in these files.
 */
package ru.evvitra.pos.ui.login.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class SearchUsersPresenter_MembersInjector<V extends SearchUsersMvpView> implements MembersInjector<SearchUsersPresenter<V>> {
  /**
   * Providers are kept for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public SearchUsersPresenter_MembersInjector(Provider<ApiHelper> apiHelperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  public static <V extends SearchUsersMvpView> MembersInjector<SearchUsersPresenter<V>> create(
      Provider<ApiHelper> apiHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new SearchUsersPresenter_MembersInjector<V>(apiHelperProvider, userRepositoryProvider, ciceroneProvider);
  }

  /**
   * The three fields are set in the order api helper, repository, router holder. Each of them is
   * null until this runs.
   */
  @Override
  public void injectMembers(SearchUsersPresenter<V> instance) {
    injectApiHelper(instance, apiHelperProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCicerone(instance, ciceroneProvider.get());
  }

  /**
   * The presenter's injected fields are not private, which lets these setters in the same package
   * assign them directly.
   */
  public static <V extends SearchUsersMvpView> void injectApiHelper(
      SearchUsersPresenter<V> instance, ApiHelper apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static <V extends SearchUsersMvpView> void injectUserRepository(
      SearchUsersPresenter<V> instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static <V extends SearchUsersMvpView> void injectCicerone(
      SearchUsersPresenter<V> instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }
}
