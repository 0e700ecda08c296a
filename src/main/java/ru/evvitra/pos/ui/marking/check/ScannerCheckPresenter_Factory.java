/*
 * Builds check presenters in two steps: the constructor receives a CompositeDisposable, then the
 * application context is set as a field through the presenter's members injector. Each get call
 * builds a new presenter, with fresh values from both providers.
 */
package ru.evvitra.pos.ui.marking.check;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScannerCheckPresenter_Factory<V extends ScannerCheckMvpView> implements Factory<ScannerCheckPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  public ScannerCheckPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScannerCheckPresenter<V> get() {
    ScannerCheckPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // The context is set only after construction, so it is still unset inside the constructor.
    ScannerCheckPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static <V extends ScannerCheckMvpView> ScannerCheckPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider) {
    return new ScannerCheckPresenter_Factory<V>(compositeDisposableProvider, contextProvider);
  }

  /**
   * Builds the presenter without its context. Callers that use this alone must set the context
   * themselves.
   */
  public static <V extends ScannerCheckMvpView> ScannerCheckPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new ScannerCheckPresenter<V>(compositeDisposable);
  }
}
