/*
 * Builds payment status presenters for injection: each get call constructs one with a value from
 * the disposable provider and then sets its check processor field from the second provider.
 */
package ru.evvitra.pos.ui.pay.status;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.process.CheckProcessor;

public final class PayStatusPresenter_Factory<V extends PayStatusMvpView> implements Factory<PayStatusPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  public PayStatusPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.checkProcessorProvider = checkProcessorProvider;
  }

  @Override
  public PayStatusPresenter<V> get() {
    // Constructor injection comes first and field injection second, because checkProcessor is not
    // a constructor parameter.
    PayStatusPresenter<V> instance = new PayStatusPresenter<V>(compositeDisposableProvider.get());
    PayStatusPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    return instance;
  }

  public static <V extends PayStatusMvpView> PayStatusPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CheckProcessor> checkProcessorProvider) {
    return new PayStatusPresenter_Factory<V>(compositeDisposableProvider, checkProcessorProvider);
  }

  /**
   * newInstance only calls the constructor, so the returned presenter has no check processor until
   * its field is set separately.
   */
  public static <V extends PayStatusMvpView> PayStatusPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PayStatusPresenter<V>(compositeDisposable);
  }
}
