/*
 * Fills the injected fields of a BankSlipFragment: the preferences helper, declared on the base
 * bottom-sheet fragment, is set through that base injector's static setter, and the presenter is
 * set through injectMPresenter. Each injectMembers call draws one fresh value from each of the two
 * providers and assigns them in that order.
 */
package ru.evvitra.pos.ui.journal.slip;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankSlipFragment_MembersInjector implements MembersInjector<BankSlipFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<BankSlipMvpPresenter<BankSlipMvpView>> mPresenterProvider;

  public BankSlipFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BankSlipMvpPresenter<BankSlipMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankSlipFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BankSlipMvpPresenter<BankSlipMvpView>> mPresenterProvider) {
    return new BankSlipFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BankSlipFragment instance) {
    // The base-class field is assigned first, then the fragment's own presenter field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Direct assignment to the package-visible field; a null presenter is stored as is.
  public static void injectMPresenter(BankSlipFragment instance,
      BankSlipMvpPresenter<BankSlipMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
