/*
 * Sets the fragment's two @Inject fields from Dagger providers. injectMembers takes a value from
 * each provider on every call and writes the fields directly, which needs them to be visible from
 * this package in ReceiptsListFragment.
 */
package ru.evvitra.pos.ui.journal.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class ReceiptsListFragment_MembersInjector implements MembersInjector<ReceiptsListFragment> {
  private final Provider<ReceiptsListMvpPresenter<ReceiptsListMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ReceiptsListFragment_MembersInjector(
      Provider<ReceiptsListMvpPresenter<ReceiptsListMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ReceiptsListFragment> create(
      Provider<ReceiptsListMvpPresenter<ReceiptsListMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ReceiptsListFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ReceiptsListFragment instance) {
    // The presenter is set before preferencesHelper. Whether get() returns a new or a shared
    // instance depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value it already has, without a
   * provider.
   */
  public static void injectMPresenter(ReceiptsListFragment instance,
      ReceiptsListMvpPresenter<ReceiptsListMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(ReceiptsListFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
