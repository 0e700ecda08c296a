/*
 * Fills the two injected fields of DeviceSelectFragment: the PreferencesHelper declared on
 * BaseBottomSheetFragment, which is set through that base class's own injector, and mPresenter.
 * injectMembers sets the inherited field first and then the presenter, each taken fresh from its
 * provider.
 */
package ru.evvitra.pos.ui.settings.devices.select;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class DeviceSelectFragment_MembersInjector implements MembersInjector<DeviceSelectFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DeviceSelectMvpPresenter<DeviceSelectMvpView>> mPresenterProvider;

  public DeviceSelectFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeviceSelectMvpPresenter<DeviceSelectMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceSelectFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeviceSelectMvpPresenter<DeviceSelectMvpView>> mPresenterProvider) {
    return new DeviceSelectFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSelectFragment instance) {
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DeviceSelectFragment instance,
      DeviceSelectMvpPresenter<DeviceSelectMvpView> mPresenter) {
    // This is a direct field assignment, so mPresenter must stay non-private.
    // DeviceSelectFragment.onCreateView relies on this value being set before it calls onAttach.
    instance.mPresenter = mPresenter;
  }
}
