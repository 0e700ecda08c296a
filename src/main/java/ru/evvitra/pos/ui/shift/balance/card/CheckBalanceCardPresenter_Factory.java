/*
 * Builds CheckBalanceCardPresenter instances for Dagger. get constructs a new presenter with a
 * composite disposable and then sets its kassa service field through the members injector, so
 * kassaService is still null while the constructor runs.
 */
package ru.evvitra.pos.ui.shift.balance.card;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class CheckBalanceCardPresenter_Factory<V extends CheckBalanceCardMvpView> implements Factory<CheckBalanceCardPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public CheckBalanceCardPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public CheckBalanceCardPresenter<V> get() {
    // Each get call constructs a fresh presenter and queries both providers again.
    CheckBalanceCardPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    CheckBalanceCardPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is queried until get.
   */
  public static <V extends CheckBalanceCardMvpView> CheckBalanceCardPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {  
    return new CheckBalanceCardPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider);
  }

  /**
   * Constructor-only creation: the result has no kassa service until injectKassaService is
   * applied.
   */
  public static <V extends CheckBalanceCardMvpView> CheckBalanceCardPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {  
    return new CheckBalanceCardPresenter<V>(compositeDisposable);
  }
}
