/*
 * Assigns the fragment's two injected fields, the presenter and the preferences helper, from
 * providers.
 */
package ru.evvitra.pos.ui.crpt.taps.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class TapsListFragment_MembersInjector implements MembersInjector<TapsListFragment> {
  private final Provider<TapsListMvpPresenter<TapsListMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TapsListFragment_MembersInjector(
      Provider<TapsListMvpPresenter<TapsListMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TapsListFragment> create(
      Provider<TapsListMvpPresenter<TapsListMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TapsListFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  /**
   * Takes one value from each provider per call and writes it into the fragment.
   */
  @Override
  public void injectMembers(TapsListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * These static setters write package-private fields directly. The matching fields in
   * TapsListFragment must therefore stay non-private and in this package.
   */
  public static void injectMPresenter(TapsListFragment instance,
      TapsListMvpPresenter<TapsListMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(TapsListFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
