/*
 * Fills an MsposRegActivity with its presenter and a Gson instance from their providers.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsposRegActivity_MembersInjector implements MembersInjector<MsposRegActivity> {
  /**
   * The presenter is bound with the view type fixed to MsposRegActivityMvpView, which ties the
   * activity to that view interface.
   */
  private final Provider<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public MsposRegActivity_MembersInjector(
      Provider<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MsposRegActivity> create(
      Provider<MsposRegActivityMvpPresenter<MsposRegActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new MsposRegActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MsposRegActivity instance) {
    // Takes a value from each provider on every call. Whether the presenter is shared depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(MsposRegActivity instance,
      MsposRegActivityMvpPresenter<MsposRegActivityMvpView> mPresenter) {
    // Writes the field directly, so mPresenter and gson must be visible to this package.
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(MsposRegActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
