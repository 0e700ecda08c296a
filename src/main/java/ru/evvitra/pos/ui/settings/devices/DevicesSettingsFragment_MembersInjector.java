/*
 * Fills the fragment's two injected fields from providers. injectMembers takes one Gson and one
 * presenter on each call and assigns them through static helpers that write the package-visible
 * fields directly.
 */
package ru.evvitra.pos.ui.settings.devices;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesSettingsFragment_MembersInjector implements MembersInjector<DevicesSettingsFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DevicesSettingsMvpPresenter<DevicesSettingsMvpView>> mPresenterProvider;

  public DevicesSettingsFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<DevicesSettingsMvpPresenter<DevicesSettingsMvpView>> mPresenterProvider) {
    this.gsonProvider = gsonProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DevicesSettingsFragment> create(Provider<Gson> gsonProvider,
      Provider<DevicesSettingsMvpPresenter<DevicesSettingsMvpView>> mPresenterProvider) {
    return new DevicesSettingsFragment_MembersInjector(gsonProvider, mPresenterProvider);
  }

  /**
   * Each provider is asked once per call. Whether that yields a new or a shared instance depends
   * on the provider's scope.
   */
  @Override
  public void injectMembers(DevicesSettingsFragment instance) {
    injectGson(instance, gsonProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's gson field cannot be private.
   */
  public static void injectGson(DevicesSettingsFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMPresenter(DevicesSettingsFragment instance,
      DevicesSettingsMvpPresenter<DevicesSettingsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
