/*
 * Fills the presenter and gson fields of a SmartSky settings activity after the activity object
 * exists. injectMembers takes a value from each provider, presenter first and then Gson, and the
 * static helpers let either field be set on its own.
 */
package ru.evvitra.pos.ui.settings.devices.smart_sky;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartSkySettingsActivity_MembersInjector
    implements MembersInjector<SmartSkySettingsActivity> {
  private final Provider<SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public SmartSkySettingsActivity_MembersInjector(
      Provider<SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SmartSkySettingsActivity> create(
      Provider<SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new SmartSkySettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  /**
   * The activity's fields stay null until this runs, so it must happen before any code reads
   * mPresenter or gson.
   */
  @Override
  public void injectMembers(SmartSkySettingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(SmartSkySettingsActivity instance,
      SmartSkySettingsActivityMvpPresenter<SmartSkySettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(SmartSkySettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
