/*
 * Fills PhotoScanFragment's injected fields from two providers. injectMembers first sets the base
 * class's preferencesHelper through BaseBottomSheetFragment_MembersInjector. It then sets
 * mPresenter, and last the fragment's own preferencesHelper field. The static setters assign the
 * fields directly, with no checks.
 */
package ru.evvitra.pos.ui.scan.photo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PhotoScanFragment_MembersInjector implements MembersInjector<PhotoScanFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PhotoScanMvpPresenter<PhotoScanMvpView>> mPresenterProvider;

  public PhotoScanFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PhotoScanMvpPresenter<PhotoScanMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoScanFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PhotoScanMvpPresenter<PhotoScanMvpView>> mPresenterProvider) {
    return new PhotoScanFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoScanFragment instance) {
    // The base class and the fragment each get a PreferencesHelper from separate get() calls, so
    // whether they hold the same object depends on the provider's scope.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(PhotoScanFragment instance,
      PhotoScanMvpPresenter<PhotoScanMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(PhotoScanFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
