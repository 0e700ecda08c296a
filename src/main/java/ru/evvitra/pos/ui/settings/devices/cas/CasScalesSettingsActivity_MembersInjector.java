/*
 * Fills the activity's two @Inject fields, mPresenter and gson. injectMembers asks each provider
 * for a value and hands it to a static helper that assigns the field directly. This works because
 * the activity's fields are package-visible and this class shares its package; making them private
 * would break these assignments.
 */
package ru.evvitra.pos.ui.settings.devices.cas;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CasScalesSettingsActivity_MembersInjector implements MembersInjector<CasScalesSettingsActivity> {
  private final Provider<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public CasScalesSettingsActivity_MembersInjector(
      Provider<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CasScalesSettingsActivity> create(
      Provider<CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new CasScalesSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(CasScalesSettingsActivity instance) {
    // Each call resolves both providers again; the presenter is set before Gson.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(CasScalesSettingsActivity instance,
      CasScalesSettingsActivityMvpPresenter<CasScalesSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(CasScalesSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
