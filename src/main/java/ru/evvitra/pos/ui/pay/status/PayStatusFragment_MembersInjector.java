/*
 * Fills the injectable fields of the payment status fragment from two providers, first the
 * preference helper declared on the base bottom sheet and then the presenter. Each injectMembers
 * call asks both providers for a value, so the scoping of those providers decides whether
 * instances are shared.
 */
package ru.evvitra.pos.ui.pay.status;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PayStatusFragment_MembersInjector implements MembersInjector<PayStatusFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PayStatusMvpPresenter<PayStatusMvpView>> mPresenterProvider;

  public PayStatusFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PayStatusMvpPresenter<PayStatusMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayStatusFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PayStatusMvpPresenter<PayStatusMvpView>> mPresenterProvider) {
    return new PayStatusFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PayStatusFragment instance) {
    // The base class field is set through the base class's own injector before the subclass field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PayStatusFragment instance,
      PayStatusMvpPresenter<PayStatusMvpView> mPresenter) {
    // Writes the package-visible field directly, which is why this class sits in the fragment's
    // package.
    instance.mPresenter = mPresenter;
  }
}
