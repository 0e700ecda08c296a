/*
 * Sets the presenter's injected KassaService and PaymentSystemFactory fields from providers.
 * injectMembers takes one value from each provider per call. The static helpers let other code,
 * such as the presenter factory's get, assign a single field without building an injector.
 */
package ru.evvitra.pos.ui.shift.balance.cash;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;

public final class CheckBalanceCashPresenter_MembersInjector<V extends CheckBalanceCashMvpView> implements MembersInjector<CheckBalanceCashPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  public CheckBalanceCashPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
  }

  /**
   * V only makes the injector match the generic presenter type and plays no part at runtime.
   */
  public static <V extends CheckBalanceCashMvpView> MembersInjector<CheckBalanceCashPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    return new CheckBalanceCashPresenter_MembersInjector<V>(kassaServiceProvider, paymentSystemFactoryProvider);
  }

  @Override
  public void injectMembers(CheckBalanceCashPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the presenter's package.
   */
  public static <V extends CheckBalanceCashMvpView> void injectKassaService(
      CheckBalanceCashPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends CheckBalanceCashMvpView> void injectPaymentSystemFactory(
      CheckBalanceCashPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }
}
