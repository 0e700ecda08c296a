/*
 * Builds DevicesSettingsPresenter for Dagger. It keeps one Provider for each dependency, creates
 * the presenter from the context and the disposable, and then fills its six field-injected members
 * through DevicesSettingsPresenter_MembersInjector before returning it. Each get() call asks every
 * provider again, so whether instances are shared depends on how the providers are scoped.
 */
package ru.evvitra.pos.ui.settings.devices;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;

public final class DevicesSettingsPresenter_Factory<V extends DevicesSettingsMvpView>
    implements Factory<DevicesSettingsPresenter<V>> {
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<ScalesService> scalesServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EgaisService> ecpServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public DevicesSettingsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ScalesService> scalesServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<EgaisService> ecpServiceProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.scalesServiceProvider = scalesServiceProvider;
    this.gsonProvider = gsonProvider;
    this.ecpServiceProvider = ecpServiceProvider;
  }

  @Override
  public DevicesSettingsPresenter<V> get() {
    // The presenter is constructed first and its fields are injected afterwards, so its service
    // fields are null until get() returns.
    DevicesSettingsPresenter<V> instance =
        newInstance(contextProvider.get(), compositeDisposableProvider.get());
    DevicesSettingsPresenter_MembersInjector.injectDeviceRepository(
        instance, deviceRepositoryProvider.get());
    DevicesSettingsPresenter_MembersInjector.injectPrinterFactory(
        instance, printerFactoryProvider.get());
    DevicesSettingsPresenter_MembersInjector.injectPaymentSystemFactory(
        instance, paymentSystemFactoryProvider.get());
    DevicesSettingsPresenter_MembersInjector.injectScalesService(
        instance, scalesServiceProvider.get());
    DevicesSettingsPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    // The EgaisService provider fills the field named ecpService, which the presenter uses for the
    // ECP list.
    DevicesSettingsPresenter_MembersInjector.injectEcpService(instance, ecpServiceProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor that lets the type parameter V be inferred at the call
   * site.
   */
  public static <V extends DevicesSettingsMvpView> DevicesSettingsPresenter_Factory<V> create(
      Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PrinterFactory> printerFactoryProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<ScalesService> scalesServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<EgaisService> ecpServiceProvider) {
    return new DevicesSettingsPresenter_Factory<>(
        contextProvider,
        compositeDisposableProvider,
        deviceRepositoryProvider,
        printerFactoryProvider,
        paymentSystemFactoryProvider,
        scalesServiceProvider,
        gsonProvider,
        ecpServiceProvider);
  }

  public static <V extends DevicesSettingsMvpView> DevicesSettingsPresenter<V> newInstance(
      Context context, CompositeDisposable compositeDisposable) {
    return new DevicesSettingsPresenter<>(context, compositeDisposable);
  }
}
