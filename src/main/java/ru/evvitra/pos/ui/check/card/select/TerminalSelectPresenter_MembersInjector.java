/*
 * Writes four dependencies (context, kassa service, payment system factory and navigator) into the
 * fields of an already constructed TerminalSelectPresenter. injectMembers() pulls one value from
 * each provider and hands it to the matching static setter. TerminalSelectPresenter_Factory calls
 * the same static setters directly right after it builds the presenter, so both paths assign the
 * fields identically. The setters write package-visible fields, so this class has to stay in the
 * presenter's package.
 */
package ru.evvitra.pos.ui.check.card.select;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;

public final class TerminalSelectPresenter_MembersInjector<V extends TerminalSelectMvpView> implements MembersInjector<TerminalSelectPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  public TerminalSelectPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  /**
   * Returns the injector typed as a dagger MembersInjector, for presenters that are constructed
   * elsewhere and only need their fields filled.
   */
  public static <V extends TerminalSelectMvpView> MembersInjector<TerminalSelectPresenter<V>> create(
      Provider<Context> contextProvider, Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider) {
    return new TerminalSelectPresenter_MembersInjector<V>(contextProvider, kassaServiceProvider, paymentSystemFactoryProvider, appNavigatorProvider);
  }

  @Override
  public void injectMembers(TerminalSelectPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
  }

  /**
   * Plain assignment with no check, so passing null clears the field.
   */
  public static <V extends TerminalSelectMvpView> void injectContext(
      TerminalSelectPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends TerminalSelectMvpView> void injectKassaService(
      TerminalSelectPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }

  public static <V extends TerminalSelectMvpView> void injectPaymentSystemFactory(
      TerminalSelectPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  public static <V extends TerminalSelectMvpView> void injectAppNavigator(
      TerminalSelectPresenter<V> instance, MyNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }
}
