/*
 * Fills the presenter and Gson fields of an ArcusSettingsActivity from two providers.
 * injectMembers calls get() on each provider and hands the results to static setters, which assign
 * the package-visible fields directly. The activity's setUp reads both fields, so this injection
 * has to finish before setUp runs in onCreate.
 */
package ru.evvitra.pos.ui.settings.devices.arcus;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArcusSettingsActivity_MembersInjector implements MembersInjector<ArcusSettingsActivity> {
  private final Provider<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ArcusSettingsActivity_MembersInjector(Provider<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>> mPresenterProvider, Provider<Gson> gsonProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ArcusSettingsActivity> create(Provider<ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView>> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new ArcusSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);}

  @Override
  public void injectMembers(ArcusSettingsActivity instance) {
    // The presenter is injected before Gson, but neither setter depends on the other.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(ArcusSettingsActivity instance,
      ArcusSettingsActivityMvpPresenter<ArcusSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(ArcusSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
