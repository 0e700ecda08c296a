/*
 * Fills the settings activity's presenter and Gson fields from two providers. injectMembers
 * fetches one value from each provider on every call and assigns them through the static inject
 * methods, presenter first. Because the assignments are direct, the activity's fields must stay
 * non-private and in this package.
 */
package ru.evvitra.pos.ui.settings.devices.uralprombank_sbp;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UralprombankSbpSettingsActivity_MembersInjector implements MembersInjector<UralprombankSbpSettingsActivity> {
  /**
   * The presenter is typed against the view interface, so the activity reaches it only through
   * MvpPresenter methods.
   */
  private final Provider<UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public UralprombankSbpSettingsActivity_MembersInjector(
      Provider<UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UralprombankSbpSettingsActivity> create(
      Provider<UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new UralprombankSbpSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(UralprombankSbpSettingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * A static helper, so other injection code can set this one field without building an injector.
   */
  public static void injectMPresenter(UralprombankSbpSettingsActivity instance,
      UralprombankSbpSettingsActivityMvpPresenter<UralprombankSbpSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(UralprombankSbpSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
