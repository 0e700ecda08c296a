/*
 * Sets the presenter's Gson field from a provider. The static injectGson holds the bare
 * assignment, so the factory can reuse it without building an injector.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProsegurSettingsActivityPresenter_MembersInjector<V extends ProsegurSettingsActivityMvpView>
    implements MembersInjector<ProsegurSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public ProsegurSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends ProsegurSettingsActivityMvpView>
      MembersInjector<ProsegurSettingsActivityPresenter<V>> create(
          Provider<Gson> gsonProvider) {
    return new ProsegurSettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(ProsegurSettingsActivityPresenter<V> instance) {
    // The provider is asked again on every call, so each injected instance gets whatever Gson that
    // provider returns at that moment.
    injectGson(instance, gsonProvider.get());
  }

  public static <V extends ProsegurSettingsActivityMvpView> void injectGson(
      ProsegurSettingsActivityPresenter<V> instance, Gson gson) {
    // Works only because the field is not private and this class is in the presenter's package.
    instance.gson = gson;
  }
}
