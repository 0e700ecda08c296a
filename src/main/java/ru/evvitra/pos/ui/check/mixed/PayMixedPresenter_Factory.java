/*
 * Builds mixed-payment presenters: get constructs one with its CompositeDisposable, then sets the
 * four injected service fields through the presenter's members injector. Each get call creates a
 * new presenter and asks every provider once, so whether the services are shared depends on how
 * those providers are scoped. create only wraps the providers; newInstance only calls the
 * constructor and injects nothing.
 */
package ru.evvitra.pos.ui.check.mixed;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class PayMixedPresenter_Factory<V extends PayMixedMvpView> implements Factory<PayMixedPresenter<V>> {
  /**
   * Feeds the constructor; the other four providers feed field injection.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  public PayMixedPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.checkProcessorProvider = checkProcessorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
  }

  @Override
  public PayMixedPresenter<V> get() {
    // The object is constructed first because fields can only be set on an existing instance; the
    // constructor must not rely on them, since they are still null while it runs.
    PayMixedPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    PayMixedPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    PayMixedPresenter_MembersInjector.injectCheckProcessor(instance, checkProcessorProvider.get());
    PayMixedPresenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    PayMixedPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    return instance;
  }

  public static <V extends PayMixedMvpView> PayMixedPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    // The caller chooses the type parameter V, and it only flows into the presenter's type.
    return new PayMixedPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, checkProcessorProvider, appNavigatorProvider, paymentSystemFactoryProvider);
  }

  public static <V extends PayMixedMvpView> PayMixedPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new PayMixedPresenter<V>(compositeDisposable);
  }
}
