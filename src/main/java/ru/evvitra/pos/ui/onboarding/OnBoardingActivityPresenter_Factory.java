/*
 * Supplies onboarding presenters for dependency injection: each get pulls a CompositeDisposable
 * from the provider and passes it to a new OnBoardingActivityPresenter. create wraps a provider in
 * a factory, and newInstance builds a presenter directly from a disposable already in hand.
 */
package ru.evvitra.pos.ui.onboarding;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OnBoardingActivityPresenter_Factory<V extends OnBoardingActivityMvpView>
    implements Factory<OnBoardingActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OnBoardingActivityPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OnBoardingActivityPresenter<V> get() {
    // A new presenter on every call; nothing is cached here, so any scoping is decided by whoever
    // holds this factory.
    return newInstance(compositeDisposableProvider.get());
  }

  public static <V extends OnBoardingActivityMvpView> OnBoardingActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OnBoardingActivityPresenter_Factory<V>(compositeDisposableProvider);
  }

  public static <V extends OnBoardingActivityMvpView> OnBoardingActivityPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new OnBoardingActivityPresenter<V>(compositeDisposable);
  }
}
