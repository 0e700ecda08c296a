/*
 * Sets the field-injected Gson on a settings presenter. injectMembers pulls one instance from the
 * provider and delegates to the static injectGson. The factory also calls that static helper
 * directly after construction.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SberSettingsActivityPresenter_MembersInjector<V extends SberSettingsActivityMvpView> implements MembersInjector<SberSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public SberSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends SberSettingsActivityMvpView> MembersInjector<SberSettingsActivityPresenter<V>> create(
      Provider<Gson> gsonProvider) {
    return new SberSettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(SberSettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the provider returned is stored.
   */
  public static <V extends SberSettingsActivityMvpView> void injectGson(
      SberSettingsActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }
}
