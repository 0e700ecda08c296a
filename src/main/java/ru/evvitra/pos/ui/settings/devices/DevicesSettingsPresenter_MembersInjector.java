/*
 * Sets the six dependencies of a DevicesSettingsPresenter by writing its fields directly. The
 * injector keeps one provider per dependency from construction. injectMembers takes one value from
 * each provider and passes it to the matching static setter. The static setters can also be called
 * on their own, so a single field can be filled without building this object. Because the fields
 * are assigned from outside the class, they must stay non-private and in this package, and no
 * setter checks for null.
 */
package ru.evvitra.pos.ui.settings.devices;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.egais.EgaisService;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;

public final class DevicesSettingsPresenter_MembersInjector<V extends DevicesSettingsMvpView> implements MembersInjector<DevicesSettingsPresenter<V>> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PrinterFactory> printerFactoryProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<ScalesService> scalesServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Despite the name ecpServiceProvider, this supplies an EgaisService, which ends up in the
   * presenter's ecpService field.
   */
  private final Provider<EgaisService> ecpServiceProvider;

  public DevicesSettingsPresenter_MembersInjector(Provider<DeviceRepository> deviceRepositoryProvider, Provider<PrinterFactory> printerFactoryProvider, Provider<PaymentSystemFactory> paymentSystemFactoryProvider, Provider<ScalesService> scalesServiceProvider, Provider<Gson> gsonProvider, Provider<EgaisService> ecpServiceProvider) {  
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.printerFactoryProvider = printerFactoryProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.scalesServiceProvider = scalesServiceProvider;
    this.gsonProvider = gsonProvider;
    this.ecpServiceProvider = ecpServiceProvider;
  }

  /**
   * Static entry point returning a new injector; V is not checked at runtime because of erasure,
   * so any DevicesSettingsPresenter is accepted.
   */
  public static <V extends DevicesSettingsMvpView> MembersInjector<DevicesSettingsPresenter<V>> create(Provider<DeviceRepository> deviceRepositoryProvider, Provider<PrinterFactory> printerFactoryProvider, Provider<PaymentSystemFactory> paymentSystemFactoryProvider, Provider<ScalesService> scalesServiceProvider, Provider<Gson> gsonProvider, Provider<EgaisService> ecpServiceProvider) {
    return new DevicesSettingsPresenter_MembersInjector<V>(deviceRepositoryProvider, printerFactoryProvider, paymentSystemFactoryProvider, scalesServiceProvider, gsonProvider, ecpServiceProvider);}

  @Override
  public void injectMembers(DevicesSettingsPresenter<V> instance) {
    // get() is called on every provider once per injectMembers call, so whether the presenter
    // receives a shared or a fresh object depends on each provider's scope.
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectPrinterFactory(instance, printerFactoryProvider.get());
    injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    injectScalesService(instance, scalesServiceProvider.get());
    injectGson(instance, gsonProvider.get());
    // The six assignments run in a fixed order, but no setter reads another field, so the order
    // does not affect the result.
    injectEcpService(instance, ecpServiceProvider.get());
  }

  /**
   * Each static setter writes exactly one field; a caller that skips one leaves that field at its
   * previous value, which is null on a freshly built presenter.
   */
  public static <V extends DevicesSettingsMvpView> void injectDeviceRepository(
      DevicesSettingsPresenter<V> instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static <V extends DevicesSettingsMvpView> void injectPrinterFactory(
      DevicesSettingsPresenter<V> instance, PrinterFactory printerFactory) {
    instance.printerFactory = printerFactory;
  }

  public static <V extends DevicesSettingsMvpView> void injectPaymentSystemFactory(
      DevicesSettingsPresenter<V> instance, PaymentSystemFactory paymentSystemFactory) {
    instance.paymentSystemFactory = paymentSystemFactory;
  }

  public static <V extends DevicesSettingsMvpView> void injectScalesService(
      DevicesSettingsPresenter<V> instance, ScalesService scalesService) {
    instance.scalesService = scalesService;
  }

  public static <V extends DevicesSettingsMvpView> void injectGson(
      DevicesSettingsPresenter<V> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <V extends DevicesSettingsMvpView> void injectEcpService(
      DevicesSettingsPresenter<V> instance, EgaisService ecpService) {
    instance.ecpService = ecpService;
  }
}
