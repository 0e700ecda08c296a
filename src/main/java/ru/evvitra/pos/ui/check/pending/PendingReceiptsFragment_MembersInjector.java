/*
 * Sets the two injected fields of PendingReceiptsFragment: the preferences helper declared on
 * BaseBottomSheetFragment and the presenter. injectMembers takes one value from each provider per
 * call. It assigns the base class field first, then mPresenter.
 */
package ru.evvitra.pos.ui.check.pending;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PendingReceiptsFragment_MembersInjector
    implements MembersInjector<PendingReceiptsFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PendingReceiptsMvpPresenter<PendingReceiptsMvpView>> mPresenterProvider;

  public PendingReceiptsFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PendingReceiptsMvpPresenter<PendingReceiptsMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PendingReceiptsFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PendingReceiptsMvpPresenter<PendingReceiptsMvpView>> mPresenterProvider) {
    return new PendingReceiptsFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PendingReceiptsFragment instance) {
    // Set through the base class's injector, because the field belongs to BaseBottomSheetFragment.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can assign the presenter without building this injector.
   */
  public static void injectMPresenter(
      PendingReceiptsFragment instance,
      PendingReceiptsMvpPresenter<PendingReceiptsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
