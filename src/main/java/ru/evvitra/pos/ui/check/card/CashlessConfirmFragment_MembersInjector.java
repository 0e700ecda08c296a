/*
 * Dagger members injector for CashlessConfirmFragment. injectMembers first sets the base class's
 * preferences helper through the base injector, then sets mPresenter, taking a value from each
 * provider on every call. The static create and injectMPresenter let a component build the
 * injector or set the field directly; mPresenter is package-private so this class can assign it.
 */
package ru.evvitra.pos.ui.check.card;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class CashlessConfirmFragment_MembersInjector implements MembersInjector<CashlessConfirmFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CashlessConfirmMvpPresenter<CashlessConfirmMvpView>> mPresenterProvider;

  public CashlessConfirmFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CashlessConfirmMvpPresenter<CashlessConfirmMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashlessConfirmFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CashlessConfirmMvpPresenter<CashlessConfirmMvpView>> mPresenterProvider) {
    return new CashlessConfirmFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CashlessConfirmFragment instance) {
    // Base-class field first, then this class's own field; both come from their providers at the
    // moment of injection.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CashlessConfirmFragment instance,
      CashlessConfirmMvpPresenter<CashlessConfirmMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
