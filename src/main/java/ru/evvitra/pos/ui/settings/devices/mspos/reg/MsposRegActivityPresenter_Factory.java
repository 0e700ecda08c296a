/*
 * Builds MsposRegActivityPresenter instances for dependency injection. The constructor receives
 * the composite disposable, and then the Gson and Context fields are filled through the members
 * injector.
 */
package ru.evvitra.pos.ui.settings.devices.mspos.reg;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MsposRegActivityPresenter_Factory<V extends MsposRegActivityMvpView> implements Factory<MsposRegActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public MsposRegActivityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MsposRegActivityPresenter<V> get() {
    // Each get() builds a new presenter with fresh provider values, so two calls give two separate
    // presenters.
    MsposRegActivityPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    MsposRegActivityPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    // Context must be set here, because readFields and onButtonRegClick pass it to
    // MSPosCoreConnectionFactory.
    MsposRegActivityPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static <V extends MsposRegActivityMvpView> MsposRegActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new MsposRegActivityPresenter_Factory<V>(compositeDisposableProvider, gsonProvider, contextProvider);
  }

  /**
   * Calls only the constructor, so the gson and context fields stay unset until they are injected.
   */
  public static <V extends MsposRegActivityMvpView> MsposRegActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new MsposRegActivityPresenter<V>(compositeDisposable);
  }
}
