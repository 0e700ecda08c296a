/*
 * Fills the presenter and Gson fields of an MsposSettingsActivity from providers, presenter first.
 * Each injectMembers call pulls from both providers. The static helpers assign one field each and
 * work because the activity's fields are visible in this package. The presenter is typed against
 * the view interface, so the activity receives it as MsposSettingsActivityMvpPresenter rather than
 * as a concrete class.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsposSettingsActivity_MembersInjector implements MembersInjector<MsposSettingsActivity> {
  private final Provider<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public MsposSettingsActivity_MembersInjector(
      Provider<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MsposSettingsActivity> create(
      Provider<MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new MsposSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MsposSettingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(MsposSettingsActivity instance,
      MsposSettingsActivityMvpPresenter<MsposSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(MsposSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
