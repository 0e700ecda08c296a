/*
 * Assigns the four @Inject service fields of an existing SettingsPresenter. injectMembers takes
 * one value from each provider and hands it to the matching static setter. Those setters write the
 * package-private fields directly. SettingsPresenter_Factory.get also calls them after
 * constructing the presenter, so both paths set the fields the same way.
 */
package ru.evvitra.pos.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;

public final class SettingsPresenter_MembersInjector<V extends SettingsMvpView> implements MembersInjector<SettingsPresenter<V>> {
  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<ScalesService> scalesServiceProvider;

  private final Provider<KassaService> kassaServiceProvider;

  /**
   * Unlike the factory, this holds no CompositeDisposable provider, because the disposable goes
   * through the presenter's constructor rather than a field.
   */
  public SettingsPresenter_MembersInjector(
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ScalesService> scalesServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    this.printerFactoryProvider = printerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.scalesServiceProvider = scalesServiceProvider;
    this.kassaServiceProvider = kassaServiceProvider;
  }

  /**
   * Returns a new injector on every call, and the providers are not called until injectMembers
   * runs.
   */
  public static <V extends SettingsMvpView> MembersInjector<SettingsPresenter<V>> create(
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ScalesService> scalesServiceProvider,
      Provider<KassaService> kassaServiceProvider) {
    return new SettingsPresenter_MembersInjector<V>(printerFactoryProvider, paymentSystemFactoryProvider, scalesServiceProvider, kassaServiceProvider);
  }

  /**
   * Fields are set in the order printer, payment, scales, kassa, and each provider's get runs once
   * per call. Calling this again overwrites the fields with fresh provider values.
   */
  @Override
  public void injectMembers(SettingsPresenter<V> instance) {
    injectPrinterFactory(instance, printerFactoryProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectScalesService(instance, scalesServiceProvider.get());
    injectKassaService(instance, kassaServiceProvider.get());
  }

  /**
   * Assigns the field directly without checking the argument.
   */
  public static <V extends SettingsMvpView> void injectPrinterFactory(
      SettingsPresenter<V> instance, PrinterFactory printerFactory) {
    instance.printerFactory = printerFactory;
  }

  public static <V extends SettingsMvpView> void injectPaymentSystemFactory(
      SettingsPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  public static <V extends SettingsMvpView> void injectScalesService(
      SettingsPresenter<V> instance, ScalesService scalesService) {
    instance.scalesService = scalesService;
  }

  public static <V extends SettingsMvpView> void injectKassaService(
      SettingsPresenter<V> instance, KassaService kassaService) {
    instance.kassaService = kassaService;
  }
}
