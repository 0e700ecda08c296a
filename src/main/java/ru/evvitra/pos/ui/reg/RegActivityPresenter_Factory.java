/*
 * Builds presenters for dependency injection: get creates the presenter through its constructor
 * with a CompositeDisposable, then sets its cicerone field, pulling each dependency from its
 * provider, so each call yields a new instance. The static create wraps the two providers, while
 * newInstance only runs the constructor and leaves cicerone unset for callers that inject it
 * themselves.
 */
package ru.evvitra.pos.ui.reg;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class RegActivityPresenter_Factory<V extends RegActivityMvpView> implements Factory<RegActivityPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public RegActivityPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public RegActivityPresenter<V> get() {
    RegActivityPresenter<V> instance = new RegActivityPresenter<V>(compositeDisposableProvider.get());
    // Field injection follows construction because cicerone is not a constructor parameter.
    RegActivityPresenter_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
    return instance;
  }

  public static <V extends RegActivityMvpView> RegActivityPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new RegActivityPresenter_Factory<V>(compositeDisposableProvider, ciceroneProvider);
  }

  public static <V extends RegActivityMvpView> RegActivityPresenter<V> newInstance(CompositeDisposable compositeDisposable) {
    return new RegActivityPresenter<V>(compositeDisposable);
  }
}
