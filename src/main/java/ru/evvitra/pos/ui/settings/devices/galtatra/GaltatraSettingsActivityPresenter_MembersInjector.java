/*
 * Sets the package-private gson field of GaltatraSettingsActivityPresenter from a provider.
 * injectMembers serves callers that already hold a presenter, while the static injectGson is what
 * the presenter factory calls right after constructing one.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GaltatraSettingsActivityPresenter_MembersInjector<V extends GaltatraSettingsActivityMvpView> implements MembersInjector<GaltatraSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public GaltatraSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends GaltatraSettingsActivityMvpView> MembersInjector<GaltatraSettingsActivityPresenter<V>> create(
      Provider<Gson> gsonProvider) {
    return new GaltatraSettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(GaltatraSettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static <V extends GaltatraSettingsActivityMvpView> void injectGson(
      GaltatraSettingsActivityPresenter<V> instance, Gson gson) {
    // Direct assignment works only because the field is package-private and this class is in its
    // package.
    instance.gson = gson;
  }
}
