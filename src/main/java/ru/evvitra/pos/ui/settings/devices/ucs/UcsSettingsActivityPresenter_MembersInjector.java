/*
 * Sets the UCS presenter's gson field from a Dagger provider. injectMembers fetches one value per
 * call, and the static injectGson is what the factory calls right after building a presenter.
 */
package ru.evvitra.pos.ui.settings.devices.ucs;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UcsSettingsActivityPresenter_MembersInjector<V extends UcsSettingsActivityMvpView> implements MembersInjector<UcsSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public UcsSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends UcsSettingsActivityMvpView> MembersInjector<UcsSettingsActivityPresenter<V>> create(
      Provider<Gson> gsonProvider) {
    return new UcsSettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(UcsSettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static <V extends UcsSettingsActivityMvpView> void injectGson(
      UcsSettingsActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }
}
