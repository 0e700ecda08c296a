/*
 * Fills the two injected fields of a GaltatraSettingsActivity from providers. injectMembers asks
 * each provider for a value and assigns it through the matching static helper, the presenter first
 * and Gson second. The static helpers let a caller set one field directly without building an
 * injector. They write the activity's fields directly, which works because those fields are
 * visible from this package.
 */
package ru.evvitra.pos.ui.settings.devices.galtatra;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaltatraSettingsActivity_MembersInjector implements MembersInjector<GaltatraSettingsActivity> {
  private final Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public GaltatraSettingsActivity_MembersInjector(
      Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GaltatraSettingsActivity> create(
      Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new GaltatraSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GaltatraSettingsActivity instance) {
    // Each injectMembers call fetches values from both providers again; whether they are fresh
    // objects depends on how the providers are scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(GaltatraSettingsActivity instance,
      GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(GaltatraSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
