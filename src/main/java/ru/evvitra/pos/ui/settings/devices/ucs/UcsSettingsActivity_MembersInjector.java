/*
 * Fills the UCS settings activity's injected presenter and Gson fields from Dagger providers.
 * injectMembers takes one value from each provider per call and passes it to the matching static
 * setter. create just wraps the two providers. The activity needs both fields in place before
 * setUp, which reads gson, and before it calls onAttach on the presenter.
 */
package ru.evvitra.pos.ui.settings.devices.ucs;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UcsSettingsActivity_MembersInjector implements MembersInjector<UcsSettingsActivity> {
  private final Provider<UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public UcsSettingsActivity_MembersInjector(
      Provider<UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UcsSettingsActivity> create(
      Provider<UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new UcsSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(UcsSettingsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(UcsSettingsActivity instance,
      UcsSettingsActivityMvpPresenter<UcsSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(UcsSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
