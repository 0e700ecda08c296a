/*
 * Fills the injectable fields of CheckBalanceCashFragment from two providers: the preferences
 * helper that belongs to the bottom sheet base class, and the fragment's own presenter.
 * injectMembers takes one instance from each provider per call and assigns them in that order.
 */
package ru.evvitra.pos.ui.shift.balance.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class CheckBalanceCashFragment_MembersInjector implements MembersInjector<CheckBalanceCashFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView>> mPresenterProvider;

  public CheckBalanceCashFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckBalanceCashFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView>> mPresenterProvider) {
    return new CheckBalanceCashFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckBalanceCashFragment instance) {
    // This field belongs to BaseBottomSheetFragment, so it is set through that class's injector
    // helper and not here.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set it on a fragment without any providers.
   * It writes the package-visible field directly.
   */
  public static void injectMPresenter(CheckBalanceCashFragment instance,
      CheckBalanceCashMvpPresenter<CheckBalanceCashMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
