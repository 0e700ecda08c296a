/*
 * Dagger member injector for the fragment. It holds one provider for the base class's
 * PreferencesHelper and one for the presenter, and injectMembers takes a value from each and
 * writes it into the fragment. The fragment reaches this through the inject call on its fragment
 * component in onCreateView, so mPresenter is set before it is first used there.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceLocalScanFragment_MembersInjector implements MembersInjector<DeviceLocalScanFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView>> mPresenterProvider;

  public DeviceLocalScanFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceLocalScanFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView>> mPresenterProvider) {
    return new DeviceLocalScanFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceLocalScanFragment instance) {
    // The base class field is filled first, then the presenter; each get() asks its provider for
    // the value it supplies at that moment.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DeviceLocalScanFragment instance,
      DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView> mPresenter) {
    // Writes the field directly, which is why mPresenter in the fragment is not private.
    instance.mPresenter = mPresenter;
  }
}
