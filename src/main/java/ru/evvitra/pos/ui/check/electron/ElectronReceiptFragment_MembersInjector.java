/*
 * Sets the injected fields of ElectronReceiptFragment from two providers. injectMembers first
 * fills the preferences helper declared by the bottom sheet base class, using that class's own
 * injector. It then assigns mPresenter. Each provider's get is called once per injectMembers call.
 */
package ru.evvitra.pos.ui.check.electron;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ElectronReceiptFragment_MembersInjector implements MembersInjector<ElectronReceiptFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ElectronReceiptMvpPresenter<ElectronReceiptMvpView>> mPresenterProvider;

  public ElectronReceiptFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ElectronReceiptMvpPresenter<ElectronReceiptMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ElectronReceiptFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ElectronReceiptMvpPresenter<ElectronReceiptMvpView>> mPresenterProvider) {
    return new ElectronReceiptFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ElectronReceiptFragment instance) {
    // Base class fields are set before the subclass field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so mPresenter in the fragment cannot be private.
   */
  public static void injectMPresenter(ElectronReceiptFragment instance,
      ElectronReceiptMvpPresenter<ElectronReceiptMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
