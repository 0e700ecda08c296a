/*
 * Fills the activity's presenter and Gson fields from their providers. The fields are
 * package-private, so this class in the same package can assign them directly. The activity's
 * onCreate must inject before setUp, because setUp parses with gson and calls the presenter.
 */
package ru.evvitra.pos.ui.settings.devices.prosegur;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProsegurSettingsActivity_MembersInjector implements MembersInjector<ProsegurSettingsActivity> {
  private final Provider<ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ProsegurSettingsActivity_MembersInjector(
      Provider<ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ProsegurSettingsActivity> create(
      Provider<ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new ProsegurSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ProsegurSettingsActivity instance) {
    // The presenter is set before Gson, and each call fetches new values from both providers
    // rather than reusing earlier ones.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(
      ProsegurSettingsActivity instance,
      ProsegurSettingsActivityMvpPresenter<ProsegurSettingsActivityMvpView> mPresenter) {
    // Replaces any presenter already held; the activity attaches it only later, in onCreate.
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(ProsegurSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
