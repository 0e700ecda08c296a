/*
 * Keeps the live list of payment-system integrations and hands them out by payment type or by
 * device. reset rebuilds the list on the device scheduler. It closes and drops the old systems,
 * then adds a virtual external-terminal system and one system for each stored terminal device it
 * can configure. Last, it puts a virtual cash system at the front if no system has the cash type.
 * The constructor registers the factory on the default EventBus and starts the first reset. A
 * device-disconnect event starts another reset, unless a one-shot skip flag is set or any current
 * system is TCP.
 */
package ru.evvitra.pos.service.pay;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.pay.arcus.ArcusPaymentSystem;
import ru.evvitra.devices.pay.arcus.ArcusSettings;
import ru.evvitra.devices.pay.cash.CashPaymentSystem;
import ru.evvitra.devices.pay.empty.EmptyPaymentSystem;
import ru.evvitra.devices.pay.empty.EmptyQrPaymentSystem;
import ru.evvitra.devices.pay.external.ExternalTerminalPaymentSystem;
import ru.evvitra.devices.pay.galtatra.GaltatraPaymentSystem;
import ru.evvitra.devices.pay.galtatra.GaltatraSettings;
import ru.evvitra.devices.pay.prosegur.ProsegurPaymentSystem;
import ru.evvitra.devices.pay.prosegur.ProsegurSettings;
import ru.evvitra.devices.pay.sber.SberSettings;
import ru.evvitra.devices.pay.sber.SberTerminalTcpPaymentSystem;
import ru.evvitra.devices.pay.sber.SberTerminalUsbPaymentSystem;
import ru.evvitra.devices.pay.smart_sky.SmartSkyPaymentSystem;
import ru.evvitra.devices.pay.smart_sky.SmartSkySettings;
import ru.evvitra.devices.pay.sumup.SumupPaymentSystem;
import ru.evvitra.devices.pay.sumup.SumupSettings;
import ru.evvitra.devices.pay.ucs.UcsPaymentSystem;
import ru.evvitra.devices.pay.ucs.UcsSettings;
import ru.evvitra.devices.pay.uralprombank_sbp.UralprombankSbpPaymentSystem;
import ru.evvitra.devices.pay.uralprombank_sbp.UralprombankSbpSettings;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.di.NoAuthHttpClient;
import ru.evvitra.pos.service.events.DeviceDisconnectedEvent;
import ru.evvitra.pos.service.system.SchedulerFactory;

import timber.log.Timber;

@Singleton
public class AppPaymentSystemFactory implements PaymentSystemFactory {

    private Context context;
    private DeviceRepository deviceRepository;
    private SchedulerFactory schedulerFactory;
    private List<PaymentSystem> paymentSystems;
    /**
     * Set by field injection after the constructor returns. reset reads it only inside its
     * scheduled action.
     */
    @Inject
    Gson gson;
    /**
     * Set by the Sber USB system's callback so that exactly one following disconnect event is
     * ignored. The handler clears it when it uses it.
     */
    private boolean isSkipNextReset = false;
    private final OkHttpClient noAuthHttpClient;

    @Inject
    public AppPaymentSystemFactory(@ApplicationContext Context context,
                                   DeviceRepository deviceRepository,
                                   SchedulerFactory schedulerFactory,
                                   @NoAuthHttpClient OkHttpClient noAuthHttpClient
    ) {
        this.context = context;
        this.deviceRepository = deviceRepository;
        this.schedulerFactory = schedulerFactory;
        this.noAuthHttpClient = noAuthHttpClient;
        // A copy-on-write list lets the getters and the event handler iterate a stable snapshot
        // while reset clears and refills it on another thread.
        this.paymentSystems = new CopyOnWriteArrayList<>();
        EventBus.getDefault().register(this);
        // reset returns at once and fills the list later. Until then, getInstance returns an
        // EmptyPaymentSystem and getInstanceByDevice returns null.
        reset();
    }

    @Override
    public PaymentSystem getInstance(PaymentSystemType paymentSystemType) {
        // Takes the first system of the type in list order. An unmatched type yields a new
        // EmptyPaymentSystem on each call, never null.
        return paymentSystems
            .stream()
            .filter(s -> s.getPaymentSystemType() == paymentSystemType)
            .findFirst()
            .orElseGet(EmptyPaymentSystem::new);
    }

    @Subscribe
    public void onDeviceDisconnectedEvent(DeviceDisconnectedEvent deviceDisconnectedEvent) {
        if (isSkipNextReset) {
            isSkipNextReset = false;
            return;
        }
        // While any TCP system exists, disconnect events never trigger a reset.
        for (PaymentSystem paymentSystem : paymentSystems) {
            if (paymentSystem.isTcp()) {
                return;
            }
        }
        reset();
    }

    @Override
    public boolean isHasTerminalIntegration() {
        // True when at least one system reports the TERMINAL_INTEGRATION type.
        return !getOnlyIntegrations().isEmpty();
    }

    @Override
    public List<PaymentSystem> getOnlyIntegrations() {
        return paymentSystems
                .stream()
                .filter(ps -> ps.getPaymentSystemType() == PaymentSystemType.TERMINAL_INTEGRATION)
            .collect(Collectors.toList());
    }

    @Override
    public List<PaymentSystem> getAll() {
        // Returns the live list itself. Later rebuilds by reset show through it, and any change
        // the caller makes alters the factory's list.
        return paymentSystems;
    }

    @Override
    public PaymentSystem getInstanceByDevice(Device device) {
        // Matches by device id with equals; the virtual external and cash systems carry the ids
        // assigned in reset. Unlike getInstance, this returns null when nothing matches.
        for (PaymentSystem paymentSystem : paymentSystems) {
            if (paymentSystem.getDevice().getId().equals(device.getId())) {
                return paymentSystem;
            }
        }
        return null;
    }

    @Override
    public void reset() {
        // If the action throws, Timber logs the error and the list stays as far as it was built.
        Completable
                .fromAction(() -> {
                    // закрываем существующие интеграции
                    for (PaymentSystem paymentSystem : paymentSystems) {
                        // Each old integration is closed before the list is cleared.
                        paymentSystem.close();
                    }
                    paymentSystems.clear();
                    ExternalTerminalPaymentSystem externalTerminalPaymentSystem = new ExternalTerminalPaymentSystem();
                    Device externalTerminalDevice = Device.getEmptyTerminal(true);
                    externalTerminalDevice.setId(Device.EXTERNAL_CASHLESS_VIRTUAL_DEVICE);
                    externalTerminalPaymentSystem.setDevice(externalTerminalDevice);
                    externalTerminalPaymentSystem.init();
                    paymentSystems.add(externalTerminalPaymentSystem);
                    // Blocking here is acceptable because the action runs on the device scheduler,
                    // not the caller's thread.
                    List<Device> devices = deviceRepository.getAllByType(DeviceType.TERMINAL, true).blockingGet();
                    for (Device device : devices) {
                        PaymentSystem paymentSystem = null;
                        // A driver type with no case leaves paymentSystem null, so that device is
                        // skipped.
                        switch (device.getDeviceDriverInfo()) {
                            case TERMINAL_SBER:
                                SberSettings sberSettings = gson.fromJson(device.getSettingsJson(), SberSettings.class);
                                // gson returns null for null settings JSON, and such a device is
                                // then skipped.
                                if (sberSettings != null) {
                                    // Any connection type other than USB builds the TCP variant.
                                    switch (sberSettings.connectionType) {
                                        case USB:
                                            paymentSystem = new SberTerminalUsbPaymentSystem(context, sberSettings, () -> isSkipNextReset = true);
                                            break;
                                        default:
                                            paymentSystem = new SberTerminalTcpPaymentSystem(context, sberSettings);
                                            break;
                                    }
                                }
                                break;
                            case TERMINAL_UCS:
                                UcsSettings ucsSettings = gson.fromJson(device.getSettingsJson(), UcsSettings.class);
                                if (ucsSettings != null) {
                                    // Updated settings from the UCS system are written back into
                                    // the device JSON and saved without waiting for the result.
                                    paymentSystem = new UcsPaymentSystem(context, ucsSettings, settings -> {
                                        device.setSettingsJson(gson.toJson(settings));
                                        deviceRepository.update(device).subscribe();
                                    });
                                }
                                break;
                            case TERMINAL_INGENICO:
                                ArcusSettings arcusSettings = gson.fromJson(device.getSettingsJson(), ArcusSettings.class);
                                if (arcusSettings != null) {
                                    paymentSystem = ArcusPaymentSystem.getInstance(context, arcusSettings);
                                }
                                break;
                            case TERMINAL_GALTATRA:
                                GaltatraSettings galtatraSettings = gson.fromJson(device.getSettingsJson(), GaltatraSettings.class);
                                if (galtatraSettings != null) {
                                    paymentSystem = new GaltatraPaymentSystem(context, galtatraSettings);
                                }
                                break;
                            case TERMINAL_SMART_SKY:
                                SmartSkySettings smartSkySettings = gson.fromJson(device.getSettingsJson(), SmartSkySettings.class);
                                paymentSystem = new SmartSkyPaymentSystem(context, smartSkySettings);
                                break;
                            case EXTERNAL_QR:
                                paymentSystem = new EmptyQrPaymentSystem();
                                break;
                            case URALPROMBANK_SBP:
                                UralprombankSbpSettings uralprombankSbpSettings = gson.fromJson(device.getSettingsJson(), UralprombankSbpSettings.class);
                                paymentSystem = new UralprombankSbpPaymentSystem(context, gson, uralprombankSbpSettings);
                                break;
                            case PROSEGUR_CASH:
                                ProsegurSettings prosegurSettings = gson.fromJson(device.getSettingsJson(), ProsegurSettings.class);
                                paymentSystem = new ProsegurPaymentSystem(context, gson, prosegurSettings, noAuthHttpClient);
                                break;
                            case TERMINAL_SUMUP:
                                SumupSettings sumupSettings = gson.fromJson(device.getSettingsJson(), SumupSettings.class);
                                if (sumupSettings != null) {
                                    paymentSystem = new SumupPaymentSystem(context, sumupSettings);
                                }
                                break;
                        }
                        // The device is attached before init, and only an initialised system is
                        // added.
                        if (paymentSystem != null) {
                            paymentSystem.setDevice(device);
                            paymentSystem.init();
                            paymentSystems.add(paymentSystem);
                        }
                    }
                    // The check includes systems built from stored devices, so the virtual cash
                    // system is added only when none of them is of cash type.
                    final boolean hasCashSystem = paymentSystems
                            .stream()
                            .anyMatch(i -> i.getPaymentSystemType() == PaymentSystemType.CASH);
                    if (!hasCashSystem) {
                        CashPaymentSystem cashPaymentSystem = new CashPaymentSystem();
                        Device cashDevice = Device.getEmptyTerminal(true);
                        cashDevice.setId(Device.CASH_VIRTUAL_DEVICE);
                        cashPaymentSystem.setDevice(cashDevice);
                        cashPaymentSystem.init();
                        // Index 0 places the cash system first in getAll and ahead of the others
                        // in type lookups.
                        paymentSystems.add(0, cashPaymentSystem);
                    }
                })
                .subscribeOn(schedulerFactory.getDeviceUtilScheduler())
                .subscribe(() -> {
                }, Timber::e);
    }
}
