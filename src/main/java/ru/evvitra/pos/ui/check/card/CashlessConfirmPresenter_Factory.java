/*
 * Dagger factory that builds CashlessConfirmPresenter. get constructs it with a
 * CompositeDisposable from its provider, then sets the field-injected KassaService through the
 * presenter's members injector, so each get yields a new instance with both dependencies filled.
 * create wraps the two providers; newInstance only runs the constructor and leaves kassaService
 * unset.
 */
package ru.evvitra.pos.ui.check.card;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;

public final class CashlessConfirmPresenter_Factory<V extends CashlessConfirmMvpView> implements Factory<CashlessConfirmPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  public CashlessConfirmPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  @Override
  public CashlessConfirmPresenter<V> get() {
    CashlessConfirmPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    // Field injection happens after construction, so kassaService is still null inside the
    // constructor.
    CashlessConfirmPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  public static <V extends CashlessConfirmMvpView> CashlessConfirmPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new CashlessConfirmPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider);
  }

  public static <V extends CashlessConfirmMvpView> CashlessConfirmPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CashlessConfirmPresenter<V>(compositeDisposable);
  }
}
