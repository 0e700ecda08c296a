/*
 * Field-injects the PreferencesHelper into an existing HelpPresenter, either from the stored
 * provider via injectMembers or directly through the static injectPreferencesHelper, which
 * HelpPresenter_Factory also calls after construction.
 */
package ru.evvitra.pos.ui.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class HelpPresenter_MembersInjector<V extends HelpMvpView>
    implements MembersInjector<HelpPresenter<V>> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public HelpPresenter_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends HelpMvpView> MembersInjector<HelpPresenter<V>> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new HelpPresenter_MembersInjector<V>(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(HelpPresenter<V> instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * Writes the field directly, so preferencesHelper must be visible to this package; a later call
   * overwrites an earlier value.
   */
  public static <V extends HelpMvpView> void injectPreferencesHelper(
      HelpPresenter<V> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
