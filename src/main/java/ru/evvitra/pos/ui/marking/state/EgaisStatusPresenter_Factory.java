/*
 * Dagger factory that builds an EgaisStatusPresenter in two steps. It first calls the constructor
 * with the CompositeDisposable, then sets the checkProcessor field, which is injected into a field
 * rather than passed to the constructor. Each get() call builds a new presenter and draws a fresh
 * value from both providers. create wraps the providers. newInstance only runs the constructor, so
 * checkProcessor stays unset until a caller injects it.
 */
package ru.evvitra.pos.ui.marking.state;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.process.CheckProcessor;

public final class EgaisStatusPresenter_Factory<V extends EgaisStatusMvpView> implements Factory<EgaisStatusPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public EgaisStatusPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  @Override
  public EgaisStatusPresenter<V> get() {
    EgaisStatusPresenter<V> instance = new EgaisStatusPresenter<V>(compositeDisposableProvider.get());
    // Field injection has to follow construction; it reuses the presenter injector's static
    // setter.
    EgaisStatusPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    return instance;
  }

  public static <V extends EgaisStatusMvpView> EgaisStatusPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    return new EgaisStatusPresenter_Factory<V>(compositeDisposableProvider, checkProcessorProvider);
  }

  /**
   * Proxies {@link EgaisStatusPresenter#EgaisStatusPresenter(CompositeDisposable)}.
   */
  public static <V extends EgaisStatusMvpView> EgaisStatusPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    // The returned presenter has no checkProcessor yet.
    return new EgaisStatusPresenter<V>(compositeDisposable);
  }
}
