/*
 * Fills SettingsFragment's two @Inject fields from Dagger providers. injectMembers takes one value
 * from each provider and passes it to the matching static setter, which assigns the
 * package-private field directly. The setters can also be called on their own.
 */
package ru.evvitra.pos.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsMvpPresenter<SettingsMvpView>> mPresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsMvpPresenter<SettingsMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsMvpPresenter<SettingsMvpView>> mPresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SettingsFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
  }

  /**
   * Each call asks both providers again, so the fragment gets whatever instance each provider's
   * scope supplies. The presenter is assigned before the helper.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectMPresenter(
      SettingsFragment instance, SettingsMvpPresenter<SettingsMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPreferencesHelper(
      SettingsFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
