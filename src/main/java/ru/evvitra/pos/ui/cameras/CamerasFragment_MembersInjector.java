/*
 * Dagger members injector for CamerasFragment. It holds providers for the preferences helper and
 * the presenter, and injectMembers writes a value from each into the fragment's fields. Fields
 * declared in BaseBottomSheetFragment are filled first through that class's own injector, then
 * this class's presenter and preferences helper.
 */
package ru.evvitra.pos.ui.cameras;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class CamerasFragment_MembersInjector implements MembersInjector<CamerasFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CamerasMvpPresenter<CamerasMvpView>> mPresenterProvider;

  public CamerasFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CamerasMvpPresenter<CamerasMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CamerasFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CamerasMvpPresenter<CamerasMvpView>> mPresenterProvider) {
    return new CamerasFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CamerasFragment instance) {
    // preferencesHelperProvider.get() is called twice, so the base-class field and this class's
    // field each receive a separate get result. Whether those are the same object depends on the
    // provider's scope.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(CamerasFragment instance,
      CamerasMvpPresenter<CamerasMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(CamerasFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
