/*
 * Sets the two @Inject fields of SearchUsersFragment from providers. injectMembers takes one value
 * from each provider and writes it straight into the fragment. The static inject methods let each
 * field be set on its own.
 */
package ru.evvitra.pos.ui.login.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class SearchUsersFragment_MembersInjector implements MembersInjector<SearchUsersFragment> {
  /**
   * These providers are stored at construction and queried again on every injectMembers call.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SearchUsersMvpPresenter<SearchUsersMvpView>> mPresenterProvider;

  public SearchUsersFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SearchUsersMvpPresenter<SearchUsersMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUsersFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SearchUsersMvpPresenter<SearchUsersMvpView>> mPresenterProvider) {
    return new SearchUsersFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUsersFragment instance) {
    // Each call runs get() on both providers, so whether two fragments share a presenter depends
    // on what the provider returns.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPreferencesHelper(
      SearchUsersFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(
      SearchUsersFragment instance,
      SearchUsersMvpPresenter<SearchUsersMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
