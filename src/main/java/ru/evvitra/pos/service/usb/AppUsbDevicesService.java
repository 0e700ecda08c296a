package ru.evvitra.pos.service.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;

import com.google.gson.Gson;

import io.reactivex.Completable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.DeviceConnectedEvent;
import ru.evvitra.pos.service.events.DeviceDisconnectedEvent;
import ru.evvitra.pos.service.print.PrinterFactory;
import ru.evvitra.pos.service.scales.ScalesService;
import ru.evvitra.pos.service.system.SchedulerFactory;

import timber.log.Timber;

/**
 * Listens for USB attach and detach from creation on. A plugged device drops the cached printers,
 * so the next print opens them again, and posts DeviceConnectedEvent (the scales reopen on it).
 * An unplugged one stops the scales driver and posts DeviceDisconnectedEvent (the payment systems
 * rebuild on it).
 */
@Singleton
public class AppUsbDevicesService implements UsbDevicesService {

    private final Context context;
    private final DeviceRepository deviceRepository;
    private final SchedulerFactory schedulerFactory;
    private final ScalesService scalesService;
    private final PrinterFactory printerFactory;
    private final Gson gson;

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                onAttached();
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                onDetached();
            }
        }
    };

    @Inject
    public AppUsbDevicesService(@ApplicationContext Context context,
                                DeviceRepository deviceRepository,
                                SchedulerFactory schedulerFactory,
                                ScalesService scalesService,
                                PrinterFactory printerFactory,
                                Gson gson) {
        this.context = context;
        this.deviceRepository = deviceRepository;
        this.schedulerFactory = schedulerFactory;
        this.scalesService = scalesService;
        this.printerFactory = printerFactory;
        this.gson = gson;

        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(usbReceiver, filter);
    }

    private void onAttached() {
        Timber.d("USB device attached");
        // Closing the printers can wait on a driver, so it runs on the device thread.
        Completable.fromAction(printerFactory::close)
                .subscribeOn(schedulerFactory.getDeviceUtilScheduler())
                .subscribe(() -> EventBus.getDefault().post(new DeviceConnectedEvent()), Timber::e);
    }

    private void onDetached() {
        Timber.d("USB device detached");
        Completable.fromAction(scalesService::stop)
                .subscribeOn(schedulerFactory.getDeviceUtilScheduler())
                .subscribe(() -> EventBus.getDefault().post(new DeviceDisconnectedEvent()), Timber::e);
    }
}
