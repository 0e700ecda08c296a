/*
 * Dagger members injector that fills BootReceiver's preferencesHelper from a provider. It assigns
 * the field directly from the same package, so that field cannot be private. A new provider value
 * is fetched on each injection.
 */
package ru.evvitra.pos.service.system;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BootReceiver_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BootReceiver_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(
      BootReceiver instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
