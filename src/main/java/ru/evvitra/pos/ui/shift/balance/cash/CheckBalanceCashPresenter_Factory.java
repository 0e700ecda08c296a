/*
 * Builds a CheckBalanceCashPresenter for the injection graph. get creates it through the
 * constructor with a CompositeDisposable, then sets its KassaService and PaymentSystemFactory
 * fields. Every get call asks each provider again, so whether instances are shared depends on the
 * providers passed to create.
 */
package ru.evvitra.pos.ui.shift.balance.cash;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;

public final class CheckBalanceCashPresenter_Factory<V extends CheckBalanceCashMvpView> implements Factory<CheckBalanceCashPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  public CheckBalanceCashPresenter_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
  }

  @Override
  public CheckBalanceCashPresenter<V> get() {
    // Field injection can only follow construction, since the fields exist only on the built
    // instance. The two fields are set in the same order as in the members injector.
    CheckBalanceCashPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    CheckBalanceCashPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    CheckBalanceCashPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    return instance;
  }

  public static <V extends CheckBalanceCashMvpView> CheckBalanceCashPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    return new CheckBalanceCashPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, paymentSystemFactoryProvider);
  }

  /**
   * Supplies only the constructor argument. A caller using it directly must set the injected
   * fields itself, as get does.
   */
  public static <V extends CheckBalanceCashMvpView> CheckBalanceCashPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new CheckBalanceCashPresenter<V>(compositeDisposable);
  }
}
