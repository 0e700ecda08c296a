/*
 * Fills the fragment's two injected fields from providers. On each call injectMembers takes a
 * PreferencesHelper and a presenter, each from its own provider, and assigns them straight to the
 * fragment's fields. The static inject methods each do one assignment, so they can be used without
 * an instance of this class.
 */
package ru.evvitra.pos.ui.login.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class AuthUsersFragment_MembersInjector implements MembersInjector<AuthUsersFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AuthUsersMvpPresenter<AuthUsersMvpView>> mPresenterProvider;

  public AuthUsersFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthUsersMvpPresenter<AuthUsersMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthUsersFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AuthUsersMvpPresenter<AuthUsersMvpView>> mPresenterProvider) {
    return new AuthUsersFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthUsersFragment instance) {
    // Every injection calls get() again; whether that returns a new presenter or a shared one
    // depends on the provider's scope.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPreferencesHelper(AuthUsersFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(AuthUsersFragment instance,
      AuthUsersMvpPresenter<AuthUsersMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
