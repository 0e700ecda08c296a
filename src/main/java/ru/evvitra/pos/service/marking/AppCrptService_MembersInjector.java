/*
 * Assigns the crptApiHelper field of an AppCrptService that is already constructed. injectMembers
 * takes the helper from the stored provider, while the static injectCrptApiHelper lets the factory
 * pass a helper directly.
 */
package ru.evvitra.pos.service.marking;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.remote.CrptApiHelper;

public final class AppCrptService_MembersInjector implements MembersInjector<AppCrptService> {
  private final Provider<CrptApiHelper> crptApiHelperProvider;

  public AppCrptService_MembersInjector(Provider<CrptApiHelper> crptApiHelperProvider) {
    this.crptApiHelperProvider = crptApiHelperProvider;
  }

  public static MembersInjector<AppCrptService> create(
      Provider<CrptApiHelper> crptApiHelperProvider) {
    return new AppCrptService_MembersInjector(crptApiHelperProvider);
  }

  @Override
  public void injectMembers(AppCrptService instance) {
    injectCrptApiHelper(instance, crptApiHelperProvider.get());
  }

  public static void injectCrptApiHelper(
      AppCrptService instance, CrptApiHelper crptApiHelper) {
    // Writes the field directly, which overwrites any earlier value and needs the field to be
    // visible from this package.
    instance.crptApiHelper = crptApiHelper;
  }
}
