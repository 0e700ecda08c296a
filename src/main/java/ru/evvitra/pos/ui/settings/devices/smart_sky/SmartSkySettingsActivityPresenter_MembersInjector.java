/*
 * Sets the gson field of a SmartSky settings presenter that already exists. injectMembers takes a
 * fresh value from the provider on each call, while the static injectGson lets the factory assign
 * a value it already holds.
 */
package ru.evvitra.pos.ui.settings.devices.smart_sky;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartSkySettingsActivityPresenter_MembersInjector<V extends SmartSkySettingsActivityMvpView>
    implements MembersInjector<SmartSkySettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public SmartSkySettingsActivityPresenter_MembersInjector(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends SmartSkySettingsActivityMvpView>
      MembersInjector<SmartSkySettingsActivityPresenter<V>> create(Provider<Gson> gsonProvider) {
    return new SmartSkySettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(SmartSkySettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * presenter's package.
   */
  public static <V extends SmartSkySettingsActivityMvpView> void injectGson(
      SmartSkySettingsActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }
}
