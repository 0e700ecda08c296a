/*
 * Builds SettingsPresenter instances for Dagger. The constructor only stores five providers, and
 * nothing is resolved until get(). get() creates the presenter through its CompositeDisposable
 * constructor, then assigns its four service fields through the static setters of
 * SettingsPresenter_MembersInjector. create wraps the providers in a new factory, and newInstance
 * performs only the constructor step.
 */
package ru.evvitra.pos.ui.settings;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPresenter_Factory<V extends SettingsMvpView> implements Factory<SettingsPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<ScalesService> scalesServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  // The providers are stored here but not called.
  public SettingsPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ScalesService> scalesServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.scalesServiceProvider = scalesServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  // Each call returns a new presenter and calls every provider's get once: the constructor
  // argument first, then printer, payment, scales and kassa in that order. Whether the services
  // are shared instances depends on the providers' scope.
  @Override
  public SettingsPresenter<V> get() {
    SettingsPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    SettingsPresenter_MembersInjector.injectPrinterFactory(instance, printerFactoryProvider.get());
    SettingsPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    SettingsPresenter_MembersInjector.injectScalesService(instance, scalesServiceProvider.get());
    SettingsPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    return instance;
  }

  public static <V extends SettingsMvpView> SettingsPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ScalesService> scalesServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new SettingsPresenter_Factory<V>(compositeDisposableProvider, printerFactoryProvider, paymentSystemFactoryProvider, scalesServiceProvider, kassaServiceProvider);
  }

  // The returned presenter still has all four injected fields null. They must be set before
  // onDetach, which uses three of them.
  public static <V extends SettingsMvpView> SettingsPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new SettingsPresenter<V>(compositeDisposable);
  }
}
