/*
 * Fills the injected fields of PayCashFragment: the preferences helper declared on
 * BaseBottomSheetFragment, set through that base class's injector, and the fragment's own
 * presenter. injectMembers() takes one value from each provider on every call. The fragment
 * reaches this through its fragment component in onCreateView, before it binds views and attaches
 * the presenter.
 */
package ru.evvitra.pos.ui.check.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PayCashFragment_MembersInjector implements MembersInjector<PayCashFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PayCashMvpPresenter<PayCashMvpView>> mPresenterProvider;

  public PayCashFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PayCashMvpPresenter<PayCashMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayCashFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PayCashMvpPresenter<PayCashMvpView>> mPresenterProvider) {
    return new PayCashFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PayCashFragment instance) {
    // The base-class field is assigned before the subclass field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-visible mPresenter field directly, which ties this class to the fragment's
   * package.
   */
  public static void injectMPresenter(PayCashFragment instance,
      PayCashMvpPresenter<PayCashMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
