/*
 * Sets the four @Inject fields of the mixed-payment presenter from providers. injectMembers
 * fetches one value from each provider and assigns it, and each static inject method does a single
 * assignment. The presenter factory calls those same static methods after construction, so both
 * paths fill the same fields in the same order. Writing the fields directly is why they are
 * package-visible in the presenter rather than private.
 */
package ru.evvitra.pos.ui.check.mixed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.process.CheckProcessor;

public final class PayMixedPresenter_MembersInjector<V extends PayMixedMvpView> implements MembersInjector<PayMixedPresenter<V>> {
  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<CheckProcessor> checkProcessorProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  public PayMixedPresenter_MembersInjector(Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.kassaServiceProvider = kassaServiceProvider;
    this.checkProcessorProvider = checkProcessorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static <V extends PayMixedMvpView> MembersInjector<PayMixedPresenter<V>> create(
      Provider<KassaService> kassaServiceProvider,
      Provider<CheckProcessor> checkProcessorProvider,
      Provider<MyNavigator> appNavigatorProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    return new PayMixedPresenter_MembersInjector<V>(kassaServiceProvider, checkProcessorProvider, appNavigatorProvider, paymentSystemFactoryProvider);
  }

  /**
   * Works on a presenter that already exists; the constructor's CompositeDisposable is not handled
   * here.
   */
  @Override
  public void injectMembers(PayMixedPresenter<V> instance) {
    injectKassaService(instance, kassaServiceProvider.get());
    injectCheckProcessor(instance, checkProcessorProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
  }

  /**
   * Plain assignment without any check, so whatever value is passed, null included, ends up in the
   * field.
   */
  public static <V extends PayMixedMvpView> void injectKassaService(PayMixedPresenter<V> instance,
      KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends PayMixedMvpView> void injectCheckProcessor(PayMixedPresenter<V> instance,
      CheckProcessor checkProcessor) {
    instance.checkProcessor = checkProcessor;
  }

  public static <V extends PayMixedMvpView> void injectAppNavigator(PayMixedPresenter<V> instance,
      MyNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static <V extends PayMixedMvpView> void injectPaymentSystemFactory(PayMixedPresenter<V> instance,
      PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }
}
