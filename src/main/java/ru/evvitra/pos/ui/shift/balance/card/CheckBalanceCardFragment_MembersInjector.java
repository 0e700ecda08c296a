/*
 * Fills a CheckBalanceCardFragment's injected fields: first the preferences helper declared by its
 * base bottom sheet class, through that class's own static setter, then the presenter.
 * injectMembers queries each provider once per call.
 */
package ru.evvitra.pos.ui.shift.balance.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class CheckBalanceCardFragment_MembersInjector implements MembersInjector<CheckBalanceCardFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView>> mPresenterProvider;

  public CheckBalanceCardFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckBalanceCardFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView>> mPresenterProvider) {  
    return new CheckBalanceCardFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckBalanceCardFragment instance) {
    // The inherited field goes through BaseBottomSheetFragment_MembersInjector, which writes it
    // into the base class.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the presenter field directly, so the field must be visible within this package; the
   * value is stored unchanged and replaces any earlier one.
   */
  public static void injectMPresenter(CheckBalanceCardFragment instance,
      CheckBalanceCardMvpPresenter<CheckBalanceCardMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
