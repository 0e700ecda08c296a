/*
 * Dagger members injector for the settings activity. It holds providers for the presenter and for
 * Gson, and injectMembers takes one value from each and assigns it to the activity's
 * package-private fields through the static setters. The presenter provider is typed as
 * GaltatraSettingsActivityMvpPresenter because that is the declared type of the activity's
 * mPresenter field.
 */
package ru.evvitra.pos.ui.settings.devices.obnolor.printer;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpPresenter;
import ru.evvitra.pos.ui.settings.devices.galtatra.GaltatraSettingsActivityMvpView;

public final class ObnolorPrintSettingsActivity_MembersInjector
    implements MembersInjector<ObnolorPrintSettingsActivity> {
  private final Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>>
      mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public ObnolorPrintSettingsActivity_MembersInjector(
      Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ObnolorPrintSettingsActivity> create(
      Provider<GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new ObnolorPrintSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ObnolorPrintSettingsActivity instance) {
    // The presenter is set first, then Gson; both fields must be filled before setUp runs, since
    // setUp parses with gson and calls the presenter.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(
      ObnolorPrintSettingsActivity instance,
      GaltatraSettingsActivityMvpPresenter<GaltatraSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(ObnolorPrintSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
