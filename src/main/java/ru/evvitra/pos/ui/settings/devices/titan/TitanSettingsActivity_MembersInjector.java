/*
 * Fills the activity's two injected fields, the presenter and the Gson instance, from Dagger
 * providers. injectMembers pulls one value from each provider per call and hands them to the
 * static setters, which can also be called on their own.
 */
package ru.evvitra.pos.ui.settings.devices.titan;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitanSettingsActivity_MembersInjector implements MembersInjector<TitanSettingsActivity> {
  private final Provider<TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public TitanSettingsActivity_MembersInjector(
      Provider<TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TitanSettingsActivity> create(
      Provider<TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new TitanSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TitanSettingsActivity instance) {
    // Both fields are written only here, which is why the activity calls inject before setUp reads
    // gson and before it attaches the presenter.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(TitanSettingsActivity instance,
      TitanSettingsActivityMvpPresenter<TitanSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(TitanSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
