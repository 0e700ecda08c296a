/*
 * Fills the activity's @Inject fields from providers: the presenter and the Gson instance. The
 * static helpers assign the fields directly, which is why those activity fields are
 * package-private and not private.
 */
package ru.evvitra.pos.ui.settings.devices.escpos;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EscPosPrintSettingsActivity_MembersInjector implements MembersInjector<EscPosPrintSettingsActivity> {
  private final Provider<EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public EscPosPrintSettingsActivity_MembersInjector(
      Provider<EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EscPosPrintSettingsActivity> create(
      Provider<EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new EscPosPrintSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  /**
   * Sets the presenter first, then gson; both must be set before the activity's setUp parses the
   * incoming JSON and calls the presenter.
   */
  @Override
  public void injectMembers(EscPosPrintSettingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, with no check of the value.
   */
  public static void injectMPresenter(EscPosPrintSettingsActivity instance,
      EscPosPrintSettingsActivityMvpPresenter<EscPosPrintSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(EscPosPrintSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
