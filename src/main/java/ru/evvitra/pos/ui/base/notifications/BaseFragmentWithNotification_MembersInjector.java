/*
 * Injects a PreferencesHelper into BaseFragmentWithNotification: injectMembers takes a value from
 * the provider and writes it into the fragment's package-private field. The static
 * injectPreferencesHelper does only the field write, for a caller that already holds an instance.
 */
package ru.evvitra.pos.ui.base.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class BaseFragmentWithNotification_MembersInjector implements MembersInjector<BaseFragmentWithNotification> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseFragmentWithNotification_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseFragmentWithNotification> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseFragmentWithNotification_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragmentWithNotification instance) {
    // Provider.get runs on every injection, so whether fragments share one helper depends on the
    // provider's binding scope.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(BaseFragmentWithNotification instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
