package ru.evvitra.devices;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory;
import ru.evvitra.pos.service.pay.AppPaymentSystemFactory_MembersInjector;
import ru.evvitra.pos.service.system.SchedulerFactory;

/**
 * Pay contexts, a recording pay callback and USB devices for the device tests.
 */
public final class DeviceTestSupport {
    private DeviceTestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static PayContext payContext(DocType type, String amount, long ern) {
        final BigDecimal value = new BigDecimal(amount);
        return new PayContext(
                Receipt.builder().documentType(type).storeId("store-1").build(),
                Payment.builder().uuid(UUID.randomUUID().toString()).value(value).money(value).ern(ern).build());
    }

    /**
     * A stored, enabled terminal device with its settings JSON.
     */
    public static Device terminal(DeviceDriverInfo driver, String settingsJson) {
        final Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setType(DeviceType.TERMINAL);
        device.setDeviceDriverInfo(driver);
        device.setSettingsJson(settingsJson);
        return device;
    }

    /**
     * The payment systems the app builds from these stored terminals; the rebuild runs on the
     * calling thread, so it has finished on return. Hand it to release() when done.
     */
    public static AppPaymentSystemFactory factory(Device... stored) {
        final DeviceRepository repository = (DeviceRepository) Proxy.newProxyInstance(DeviceRepository.class.getClassLoader(),
                new Class<?>[]{DeviceRepository.class},
                (proxy, method, args) -> method.getName().equals("getAllByType") ? Single.just(Arrays.asList(stored)) : Completable.complete());
        final SchedulerFactory schedulers = (SchedulerFactory) Proxy.newProxyInstance(SchedulerFactory.class.getClassLoader(),
                new Class<?>[]{SchedulerFactory.class}, (proxy, method, args) -> Schedulers.trampoline());
        final AppPaymentSystemFactory factory = new AppPaymentSystemFactory(context(), repository, schedulers, new OkHttpClient());
        AppPaymentSystemFactory_MembersInjector.injectGson(factory, new Gson());
        factory.reset();
        return factory;
    }

    /**
     * Closes the factory's systems and takes it off the event bus it joined.
     */
    public static void release(AppPaymentSystemFactory factory) {
        for (PaymentSystem system : factory.getAll()) system.close();
        EventBus.getDefault().unregister(factory);
    }

    /**
     * Attaches a USB device with permission granted, as Android lists it.
     */
    public static UsbDevice attachUsb(String name, int vendorId, int productId, String manufacturer) {
        final UsbDevice device = new UsbDevice.Builder(name, vendorId, productId, 0, 0, 0, manufacturer, "device", "1.0",
                new android.hardware.usb.UsbConfiguration[0], "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        shadowOf((UsbManager) context().getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /**
     * Records the outcome of each operation: "success", "error:<message>", "lost" or "qr".
     */
    public static class Outcomes implements PayCallback {
        private final BlockingQueue<String> outcomes = new LinkedBlockingQueue<>();
        public final List<String> statuses = new CopyOnWriteArrayList<>();

        public String next() throws InterruptedException {
            final String outcome = outcomes.poll(20, TimeUnit.SECONDS);
            assertNotNull("no outcome in 20 s", outcome);
            return outcome;
        }

        /**
         * For systems whose results come through the main looper: runs its posted tasks while
         * waiting.
         */
        public String nextWhileLooping() throws InterruptedException {
            final long deadline = System.currentTimeMillis() + 20_000;
            String outcome;
            while ((outcome = outcomes.poll(10, TimeUnit.MILLISECONDS)) == null) {
                assertTrue("no outcome in 20 s", System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return outcome;
        }

        /**
         * For systems that clear their callback and context just after reporting: gives them time
         * to do so before the test starts the next operation.
         */
        public String nextAndSettle() throws InterruptedException {
            final String outcome = next();
            Thread.sleep(200);
            return outcome;
        }

        @Override
        public void onError(PayContext context, PayException e) {
            outcomes.add("error:" + e.getMessage());
        }

        @Override
        public void onStatusChange(PayContext context, String status, int code, boolean isPinPad) {
            statuses.add(status);
        }

        @Override
        public void onStateLost(PayContext context) {
            outcomes.add("lost");
        }

        @Override
        public void onQrReady(String qrData, String qrDataYandex) {
            outcomes.add("qr");
        }

        @Override
        public void onSuccess(PayContext context) {
            outcomes.add("success");
        }
    }
}
