/*
 * Sets BaseBottomSheetFragment's preferencesHelper from a provider. Its static
 * injectPreferencesHelper is also called by AlertHelpMeFragment_MembersInjector, so subclasses get
 * the base field filled the same way. Injection must run before onResume, which throws if the
 * field is still null.
 */
package ru.evvitra.pos.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class BaseBottomSheetFragment_MembersInjector
    implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseBottomSheetFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseBottomSheetFragment_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(
      BaseBottomSheetFragment instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
