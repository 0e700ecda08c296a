/*
 * Creates BankSlipPresenter instances whose only dependency is a CompositeDisposable drawn from
 * the provider on each get() call. create wraps a provider in a new factory, while newInstance
 * constructs directly from a given disposable. No field assignment follows construction, because
 * the presenter declares no injected fields.
 */
package ru.evvitra.pos.ui.journal.slip;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class BankSlipPresenter_Factory<V extends BankSlipMvpView> implements Factory<BankSlipPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BankSlipPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BankSlipPresenter<V> get() {
    BankSlipPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    return instance;
  }

  public static <V extends BankSlipMvpView> BankSlipPresenter_Factory<V> create(Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BankSlipPresenter_Factory<V>(compositeDisposableProvider);
  }

  public static <V extends BankSlipMvpView> BankSlipPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new BankSlipPresenter<V>(compositeDisposable);
  }
}
