/*
 * Sets the five field dependencies of a DeviceLocalScanPresenter (context, device repository,
 * Gson, printer factory and payment system factory) by direct assignment. injectMembers pulls one
 * value from each provider in a fixed order and hands it to the matching static setter.
 * DeviceLocalScanPresenter_Factory calls the same static setters after construction, so both paths
 * assign the same fields. The constructor argument, the CompositeDisposable, is not handled here.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;

public final class DeviceLocalScanPresenter_MembersInjector<V extends DeviceLocalScanMvpView> implements MembersInjector<DeviceLocalScanPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  public DeviceLocalScanPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
  }

  /**
   * Only wraps the providers; no value is fetched until injectMembers runs.
   */
  public static <V extends DeviceLocalScanMvpView> MembersInjector<DeviceLocalScanPresenter<V>> create(
      Provider<Context> contextProvider, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    return new DeviceLocalScanPresenter_MembersInjector<V>(contextProvider, deviceRepositoryProvider, gsonProvider, printerFactoryProvider, paymentSystemFactoryProvider);
  }

  /**
   * Can be applied to an already built presenter; each call overwrites all five fields with fresh
   * provider values, so repeated calls may swap in new objects when a provider is unscoped.
   */
  @Override
  public void injectMembers(DeviceLocalScanPresenter<V> instance) {
    injectContext(instance, contextProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPrinterFactory(instance, printerFactoryProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
  }

  /**
   * The static setters assign the presenter's fields directly, so those fields must stay
   * non-private and visible from this package, or this class stops compiling. A null argument is
   * stored as is, without any check.
   */
  public static <V extends DeviceLocalScanMvpView> void injectContext(
      DeviceLocalScanPresenter<V> instance, Context context) {
    instance.context = context;
  }

  public static <V extends DeviceLocalScanMvpView> void injectDeviceRepository(
      DeviceLocalScanPresenter<V> instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static <V extends DeviceLocalScanMvpView> void injectGson(
      DeviceLocalScanPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <V extends DeviceLocalScanMvpView> void injectPrinterFactory(
      DeviceLocalScanPresenter<V> instance, PrinterFactory printerFactory) {
    instance.printerFactory = printerFactory;
  }

  public static <V extends DeviceLocalScanMvpView> void injectPaymentSystemFactory(
      DeviceLocalScanPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }
}
