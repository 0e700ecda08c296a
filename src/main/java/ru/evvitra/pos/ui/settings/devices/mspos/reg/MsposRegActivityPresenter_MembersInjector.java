/*
 * Fills the presenter's injected fields, gson and context, from their providers. The presenter
 * factory uses its static injectors after construction.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsposRegActivityPresenter_MembersInjector<V extends MsposRegActivityMvpView> implements MembersInjector<MsposRegActivityPresenter<V>> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public MsposRegActivityPresenter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static <V extends MsposRegActivityMvpView> MembersInjector<MsposRegActivityPresenter<V>> create(
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new MsposRegActivityPresenter_MembersInjector<V>(gsonProvider, contextProvider);
  }

  /**
   * Sets gson first and then context. Each call takes a fresh value from its provider.
   */
  @Override
  public void injectMembers(MsposRegActivityPresenter<V> instance) {
    injectGson(instance, gsonProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's injected fields must stay visible to this
   * package and cannot be private.
   */
  public static <V extends MsposRegActivityMvpView> void injectGson(
      MsposRegActivityPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <V extends MsposRegActivityMvpView> void injectContext(
      MsposRegActivityPresenter<V> instance, Context context) {
    instance.context = context;
  }
}
