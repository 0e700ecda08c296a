/*
 * Fills the Gson field of an ArcusSettingsActivityPresenter in one of two ways. injectMembers
 * takes a value from the stored provider. The static injectGson is also called by the presenter's
 * factory right after construction.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArcusSettingsActivityPresenter_MembersInjector<V extends ArcusSettingsActivityMvpView> implements MembersInjector<ArcusSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public ArcusSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider) {  
    this.gsonProvider = gsonProvider;
  }

  public static <V extends ArcusSettingsActivityMvpView> MembersInjector<ArcusSettingsActivityPresenter<V>> create(Provider<Gson> gsonProvider) {
    return new ArcusSettingsActivityPresenter_MembersInjector<V>(gsonProvider);}

  @Override
  public void injectMembers(ArcusSettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static <V extends ArcusSettingsActivityMvpView> void injectGson(
      ArcusSettingsActivityPresenter<V> instance, Gson gson) {
    // This is a direct field write, so the gson field must stay non-private and in this package.
    instance.gson = gson;
  }
}
