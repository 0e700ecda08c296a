package ru.evvitra.devices;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import ru.evvitra.core.data.bo.Payment;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;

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
