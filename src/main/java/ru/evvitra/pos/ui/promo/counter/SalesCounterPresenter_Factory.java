/*
 * Builds counter presenters for injection. get creates a presenter through the constructor with a
 * context and a composite disposable, then sets its promo service field. Each call therefore
 * yields a new instance, with dependencies pulled fresh from the three providers. create only
 * wraps the providers, and newInstance is the constructor call alone, without the field step.
 */
package ru.evvitra.pos.ui.promo.counter;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.promo.PromoService;

public final class SalesCounterPresenter_Factory<V extends SalesCounterMvpView> implements Factory<SalesCounterPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PromoService> promoServiceProvider;

  public SalesCounterPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PromoService> promoServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.promoServiceProvider = promoServiceProvider;
  }

  @Override
  public SalesCounterPresenter<V> get() {
    // The promo service is set after construction, so it is still null inside the constructor and
    // cannot be used there.
    SalesCounterPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    SalesCounterPresenter_MembersInjector.injectPromoService(instance, promoServiceProvider.get());
    return instance;
  }

  public static <V extends SalesCounterMvpView> SalesCounterPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PromoService> promoServiceProvider) {
    return new SalesCounterPresenter_Factory<V>(contextProvider, compositeDisposableProvider, promoServiceProvider);
  }

  public static <V extends SalesCounterMvpView> SalesCounterPresenter<V> newInstance(
      Context context, CompositeDisposable compositeDisposable) {
    return new SalesCounterPresenter<V>(context, compositeDisposable);
  }
}
