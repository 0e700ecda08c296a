/*
 * Sets ResourcesPresenter's preferences helper field after construction. injectMembers takes one
 * value from the provider on each call. The static injectPreferencesHelper is also used by the
 * factory, so both paths write the field the same way.
 */
package ru.evvitra.pos.ui.plan.resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class ResourcesPresenter_MembersInjector<V extends ResourcesMvpView> implements MembersInjector<ResourcesPresenter<V>> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ResourcesPresenter_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <V extends ResourcesMvpView> MembersInjector<ResourcesPresenter<V>> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ResourcesPresenter_MembersInjector<V>(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ResourcesPresenter<V> instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <V extends ResourcesMvpView> void injectPreferencesHelper(
      ResourcesPresenter<V> instance, PreferencesHelper preferencesHelper) {
    // Direct assignment needs the field to stay non-private and in this package.
    instance.preferencesHelper = preferencesHelper;
  }
}
