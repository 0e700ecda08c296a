/*
 * Sets the gson field of a SumUp settings presenter that already exists. injectMembers takes a
 * fresh value from the provider on each call, while the static injectGson lets the factory assign
 * a value it already holds.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SumupSettingsActivityPresenter_MembersInjector<V extends SumupSettingsActivityMvpView>
    implements MembersInjector<SumupSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public SumupSettingsActivityPresenter_MembersInjector(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends SumupSettingsActivityMvpView>
      MembersInjector<SumupSettingsActivityPresenter<V>> create(Provider<Gson> gsonProvider) {
    return new SumupSettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(SumupSettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * presenter's package.
   */
  public static <V extends SumupSettingsActivityMvpView> void injectGson(
      SumupSettingsActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }
}
