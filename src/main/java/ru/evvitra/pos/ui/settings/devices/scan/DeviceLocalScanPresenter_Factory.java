/*
 * Builds DeviceLocalScanPresenter instances for dependency injection. get() calls the constructor
 * with a CompositeDisposable, then fills the context, repository, Gson, printer factory and
 * payment system factory fields through DeviceLocalScanPresenter_MembersInjector's static setters.
 * Each of the six providers is kept from construction and read again on every get(), so whether
 * two presenters share a dependency depends on how each provider is scoped. create() and the
 * public constructor are two equivalent ways to wire the providers in.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;

public final class DeviceLocalScanPresenter_Factory<V extends DeviceLocalScanMvpView> implements Factory<DeviceLocalScanPresenter<V>> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  public DeviceLocalScanPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
  }

  @Override
  public DeviceLocalScanPresenter<V> get() {
    // The disposable is the only constructor argument and the other five dependencies are
    // field-injected afterwards, so the presenter's fields are still null between newInstance and
    // the inject calls below and must not be used by its constructor.
    DeviceLocalScanPresenter<V> instance = newInstance(compositeDisposableProvider.get());
    DeviceLocalScanPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DeviceLocalScanPresenter_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    DeviceLocalScanPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    DeviceLocalScanPresenter_MembersInjector.injectPrinterFactory(instance, printerFactoryProvider.get());
    DeviceLocalScanPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    // Returns a fully populated presenter; the factory keeps no reference to it, so each call
    // yields a separate object.
    return instance;
  }

  public static <V extends DeviceLocalScanMvpView> DeviceLocalScanPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Context> contextProvider,
      Provider<DeviceRepository> deviceRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider) {
    return new DeviceLocalScanPresenter_Factory<V>(compositeDisposableProvider, contextProvider, deviceRepositoryProvider, gsonProvider, printerFactoryProvider, paymentSystemFactoryProvider);
  }

  /**
   * Constructs the presenter without any field injection; a caller using this directly must set
   * the five fields itself, for example through the members injector's static setters.
   */
  public static <V extends DeviceLocalScanMvpView> DeviceLocalScanPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new DeviceLocalScanPresenter<V>(compositeDisposable);
  }
}
