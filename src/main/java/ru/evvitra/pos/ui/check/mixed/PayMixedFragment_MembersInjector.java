/*
 * Sets the fragment's injected fields: the preferences helper declared on the base bottom sheet,
 * and the mixed-payment presenter. Each provider is asked for one value per injectMembers call, so
 * whether instances are shared depends on how the providers are scoped.
 */
package ru.evvitra.pos.ui.check.mixed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PayMixedFragment_MembersInjector implements MembersInjector<PayMixedFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PayMixedMvpPresenter<PayMixedMvpView>> mPresenterProvider;

  public PayMixedFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PayMixedMvpPresenter<PayMixedMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayMixedFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PayMixedMvpPresenter<PayMixedMvpView>> mPresenterProvider) {
    return new PayMixedFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PayMixedFragment instance) {
    // The base class's field is filled first through its own injector, then this class's
    // presenter.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PayMixedFragment instance,
      PayMixedMvpPresenter<PayMixedMvpView> mPresenter) {
    // Writes the package-visible field directly, which is why mPresenter in the fragment is not
    // private.
    instance.mPresenter = mPresenter;
  }
}
