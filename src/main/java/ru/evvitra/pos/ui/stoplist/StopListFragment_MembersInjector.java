/*
 * Sets the preferences helper and the presenter on a StopListFragment, implementing Dagger's
 * MembersInjector. injectMembers first fills the base class's preferencesHelper through
 * BaseBottomSheetFragment_MembersInjector. It then sets the fragment's presenter and finally the
 * fragment's own preferencesHelper field. Both preferences fields draw from the same provider.
 */
package ru.evvitra.pos.ui.stoplist;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class StopListFragment_MembersInjector implements MembersInjector<StopListFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<StopListMvpPresenter<StopListMvpView>> mPresenterProvider;

  public StopListFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StopListMvpPresenter<StopListMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StopListFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<StopListMvpPresenter<StopListMvpView>> mPresenterProvider) {
    return new StopListFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(StopListFragment instance) {
    // Two separate get calls are made, so whether both fields hold one object depends on the
    // provider's scope.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * The static helpers assign package-visible fields directly and can be used on their own.
   */
  public static void injectMPresenter(StopListFragment instance,
      StopListMvpPresenter<StopListMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(StopListFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
