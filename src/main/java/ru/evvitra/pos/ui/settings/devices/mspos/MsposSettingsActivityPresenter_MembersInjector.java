/*
 * Sets the gson and context fields of an already built MsposSettingsActivityPresenter from two
 * providers, gson first. The presenter factory calls these same static helpers after construction,
 * so both routes write the fields the same way. The helpers assign the presenter's package-visible
 * fields directly. The generic parameter is carried only to match the presenter's type.
 */
package ru.evvitra.pos.ui.settings.devices.mspos;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsposSettingsActivityPresenter_MembersInjector<V extends MsposSettingsActivityMvpView> implements MembersInjector<MsposSettingsActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public MsposSettingsActivityPresenter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends MsposSettingsActivityMvpView> MembersInjector<MsposSettingsActivityPresenter<V>> create(
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new MsposSettingsActivityPresenter_MembersInjector<V>(gsonProvider, contextProvider);
  }

  @Override
  public void injectMembers(MsposSettingsActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static <V extends MsposSettingsActivityMvpView> void injectGson(
      MsposSettingsActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <V extends MsposSettingsActivityMvpView> void injectContext(
      MsposSettingsActivityPresenter<V> instance, Context context) {
    instance.context = context;
  }
}
