/*
 * Dagger members injector for the activity. The activity triggers it from onCreate through its
 * component. It assigns the presenter and the Gson straight into package-private fields, pulling
 * each from its own provider. Both values are in place before setUp runs, so setUp can decode the
 * settings JSON and the presenter can be attached. The static inject methods let the same
 * assignments happen without a provider.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.scales;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObnolorScalesSettingsActivity_MembersInjector implements MembersInjector<ObnolorScalesSettingsActivity> {
  private final Provider<ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ObnolorScalesSettingsActivity_MembersInjector(
      Provider<ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ObnolorScalesSettingsActivity> create(
      Provider<ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new ObnolorScalesSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ObnolorScalesSettingsActivity instance) {
    // The presenter is set before gson, but neither assignment reads the other, so the order has
    // no effect.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(ObnolorScalesSettingsActivity instance,
      ObnolorScalesSettingsActivityMvpPresenter<ObnolorScalesSettingsActivityMvpView> mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private in the activity.
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(ObnolorScalesSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
