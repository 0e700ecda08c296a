/*
 * Fills the settings activity's presenter and Gson fields from two providers. injectMembers
 * fetches one value from each provider on every call and assigns them through the static inject
 * methods, presenter first. Because the assignments are direct, the activity's fields must stay
 * non-private and in this package.
 */
package ru.evvitra.pos.ui.settings.devices.webkassa;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebKassaSettingsActivity_MembersInjector implements MembersInjector<WebKassaSettingsActivity> {
  private final Provider<WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public WebKassaSettingsActivity_MembersInjector(
      Provider<WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WebKassaSettingsActivity> create(
      Provider<WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new WebKassaSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(WebKassaSettingsActivity instance) {
    // The two assignments are independent; both must be done before onCreate calls setUp, which
    // uses both fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(WebKassaSettingsActivity instance,
      WebKassaSettingsActivityMvpPresenter<WebKassaSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * A static helper, so other injection code can set this one field without building an injector.
   */
  public static void injectGson(WebKassaSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
