/*
 * Sets the presenter's Gson field. injectMembers takes a value from the provider on each call and
 * hands it to the static injectGson, which the factory also calls directly right after
 * construction.
 */
package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UralprombankSbpSettingsActivityPresenter_MembersInjector<V extends UralprombankSbpSettingsActivityMvpView> implements MembersInjector<UralprombankSbpSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  public UralprombankSbpSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static <V extends UralprombankSbpSettingsActivityMvpView> MembersInjector<UralprombankSbpSettingsActivityPresenter<V>> create(
      Provider<Gson> gsonProvider) {
    return new UralprombankSbpSettingsActivityPresenter_MembersInjector<V>(gsonProvider);
  }

  @Override
  public void injectMembers(UralprombankSbpSettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's gson field must stay non-private and in this
   * package.
   */
  public static <V extends UralprombankSbpSettingsActivityMvpView> void injectGson(
      UralprombankSbpSettingsActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }
}
