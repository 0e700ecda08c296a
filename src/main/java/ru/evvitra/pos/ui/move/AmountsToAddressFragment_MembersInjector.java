/*
 * Fills the fragment's injected fields. The preferences helper declared by the bottom-sheet base
 * class is set first through the base injector's static setter. Then the presenter and the
 * fragment's own preferences helper are set. The preferences provider is asked twice, so the two
 * fields share one object only if that binding returns a shared instance.
 */
package ru.evvitra.pos.ui.move;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class AmountsToAddressFragment_MembersInjector implements MembersInjector<AmountsToAddressFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AmountsToAddressMvpPresenter<AmountsToAddressMvpView>> mPresenterProvider;

  public AmountsToAddressFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AmountsToAddressMvpPresenter<AmountsToAddressMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AmountsToAddressFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AmountsToAddressMvpPresenter<AmountsToAddressMvpView>> mPresenterProvider) {
    return new AmountsToAddressFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AmountsToAddressFragment instance) {
    // Superclass fields come first, so they are set before the subclass fields.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // This is a separate get() call from the one two lines above.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(AmountsToAddressFragment instance,
      AmountsToAddressMvpPresenter<AmountsToAddressMvpView> mPresenter) {
    // Direct field assignment, so the field must be visible from this package.
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(AmountsToAddressFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
