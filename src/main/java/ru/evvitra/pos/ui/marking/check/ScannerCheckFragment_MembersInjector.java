/*
 * Fills the check fragment's injected fields. The preferences helper declared in the base bottom
 * sheet class is set through that class's injector, then the presenter is set. Each injectMembers
 * call takes fresh values from both providers.
 */
package ru.evvitra.pos.ui.marking.check;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ScannerCheckFragment_MembersInjector implements MembersInjector<ScannerCheckFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ScannerCheckMvpPresenter<ScannerCheckMvpView>> mPresenterProvider;

  public ScannerCheckFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ScannerCheckMvpPresenter<ScannerCheckMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScannerCheckFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ScannerCheckMvpPresenter<ScannerCheckMvpView>> mPresenterProvider) {
    return new ScannerCheckFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ScannerCheckFragment instance) {
    // The base-class field is set first, then this class's own presenter field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter has to stay non-private for this package-level
   * access.
   */
  public static void injectMPresenter(ScannerCheckFragment instance,
      ScannerCheckMvpPresenter<ScannerCheckMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
