/*
 * Fills a ShiftConfirmFragment's injected fields from two providers. The PreferencesHelper
 * inherited from the base bottom sheet is set first, through the base class injector, and then the
 * presenter. Each injectMembers call asks the providers again, so whether fragments share one
 * presenter depends on the provider's scope.
 */
package ru.evvitra.pos.ui.shift.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ShiftConfirmFragment_MembersInjector implements MembersInjector<ShiftConfirmFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ShiftConfirmMvpPresenter<ShiftConfirmMvpView>> mPresenterProvider;

  public ShiftConfirmFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftConfirmMvpPresenter<ShiftConfirmMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShiftConfirmFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ShiftConfirmMvpPresenter<ShiftConfirmMvpView>> mPresenterProvider) {
    return new ShiftConfirmFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShiftConfirmFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This assigns the package-private field directly, which is why this class must share the
   * fragment's package.
   */
  public static void injectMPresenter(ShiftConfirmFragment instance,
      ShiftConfirmMvpPresenter<ShiftConfirmMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
