/*
 * Fills the two @Inject fields of RecentUsersFragment for Dagger. injectMembers takes one value
 * from each provider and hands it to a static setter, first the presenter and then the
 * preferences. The setters assign the fields directly, which works because those fields are
 * package-private and this class lives in the same package.
 */
package ru.evvitra.pos.ui.login.recent;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class RecentUsersFragment_MembersInjector implements MembersInjector<RecentUsersFragment> {
  private final Provider<RecentUsersMvpPresenter<RecentUsersMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RecentUsersFragment_MembersInjector(
      Provider<RecentUsersMvpPresenter<RecentUsersMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<RecentUsersFragment> create(
      Provider<RecentUsersMvpPresenter<RecentUsersMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RecentUsersFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(RecentUsersFragment instance) {
    // Every call to injectMembers calls get() again, so whether the fragment receives a shared or
    // a fresh object depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Static, so a component can inject a single field without holding an injector instance.
   */
  public static void injectMPresenter(RecentUsersFragment instance,
      RecentUsersMvpPresenter<RecentUsersMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(RecentUsersFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
