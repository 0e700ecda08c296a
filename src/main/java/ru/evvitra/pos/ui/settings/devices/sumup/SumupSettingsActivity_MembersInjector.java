/*
 * Fills the presenter and gson fields of SumupSettingsActivity after the activity object exists.
 * injectMembers takes a value from each provider, presenter first and then Gson, and the static
 * helpers let either field be set on its own.
 */
package ru.evvitra.pos.ui.settings.devices.sumup;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SumupSettingsActivity_MembersInjector
    implements MembersInjector<SumupSettingsActivity> {
  private final Provider<SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public SumupSettingsActivity_MembersInjector(
      Provider<SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SumupSettingsActivity> create(
      Provider<SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new SumupSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  /**
   * Must run before setUp in the activity, which reads gson to parse the intent extra and calls
   * the presenter.
   */
  @Override
  public void injectMembers(SumupSettingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(SumupSettingsActivity instance,
      SumupSettingsActivityMvpPresenter<SumupSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(SumupSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
