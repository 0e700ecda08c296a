/*
 * Fills the activity's two injected fields, the presenter and Gson, from their providers.
 * injectMembers sets the presenter first and Gson second, pulling one value from each provider per
 * call. The static helpers assign the fields directly. The activity relies on both being set
 * before setUp runs.
 */
package ru.evvitra.pos.ui.settings.devices.sber;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SberSettingsActivity_MembersInjector implements MembersInjector<SberSettingsActivity> {
  private final Provider<SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public SberSettingsActivity_MembersInjector(
      Provider<SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SberSettingsActivity> create(
      Provider<SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new SberSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SberSettingsActivity instance) {
    // Each call takes a new value from each provider, so injecting twice may replace the presenter
    // with a different instance.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(SberSettingsActivity instance,
      SberSettingsActivityMvpPresenter<SberSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(SberSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
