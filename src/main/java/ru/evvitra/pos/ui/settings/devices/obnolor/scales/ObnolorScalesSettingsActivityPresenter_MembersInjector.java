/*
 * Dagger members injector for the presenter's gson field. Both injectMembers and the static
 * injectGson, which the factory calls, end in one direct field assignment. That field must
 * therefore stay non-private and keep its name, or this assignment no longer compiles.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObnolorScalesSettingsActivityPresenter_MembersInjector<V extends ObnolorScalesSettingsActivityMvpView> implements MembersInjector<ObnolorScalesSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public ObnolorScalesSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends ObnolorScalesSettingsActivityMvpView> MembersInjector<ObnolorScalesSettingsActivityPresenter<V>> create(
      Provider<Gson> gsonProvider) {
    return new ObnolorScalesSettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(ObnolorScalesSettingsActivityPresenter<V> instance) {
    // A new value is taken from the provider on each call, so injecting twice can replace the Gson
    // the presenter held.
    injectGson(instance, gsonProvider.get());
  }

  public static <V extends ObnolorScalesSettingsActivityMvpView> void injectGson(
      ObnolorScalesSettingsActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }
}
