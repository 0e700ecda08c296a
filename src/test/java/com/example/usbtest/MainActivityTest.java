package com.example.usbtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ru.evvitra.standin.libs.Await;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = MainActivityTest.DeviceSideUsbManager.class)
public class MainActivityTest {

    /** Keeps the connection the activity opens, so the test can act as the device behind it. */
    @Implements(UsbManager.class)
    public static class DeviceSideUsbManager extends ShadowUsbManager {
        static UsbDeviceConnection opened;

        @Implementation
        @Override
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            opened = super.openDevice(device);
            return opened;
        }
    }

    /** Attaches a terminal with a bulk data interface, then opens the screen and waits until it has connected. */
    private static ActivityController<MainActivity> connectedScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        UsbInterface data = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "pos", 0, 50);
        configuration.setInterfaces(new Parcelable[]{data});
        UsbDevice terminal = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x0101, 0, 0, 0,
                "PAX", "D200", "1.0", new UsbConfiguration[]{configuration}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "D200-0001";
                    }
                });
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(terminal, true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        EditText log = controller.get().findViewById(R.id.EditText1);
        Await.until(() -> log.getText().toString().contains("connect success!"), 5000);
        return controller;
    }

    @Test
    public void echoLoopSendsBackWhatTheDeviceSent() throws Exception {
        ActivityController<MainActivity> controller = connectedScreen();
        MainActivity activity = controller.get();
        EditText log = activity.findViewById(R.id.EditText1);

        activity.findViewById(R.id.button1).performClick();
        Await.until(() -> log.getText().toString().contains("doInBackgroud"), 5000);
        byte[] sent = "PING-42".getBytes(StandardCharsets.US_ASCII);
        shadowOf(DeviceSideUsbManager.opened).writeIncomingData(sent);
        byte[] echoed = new byte[sent.length];
        shadowOf(DeviceSideUsbManager.opened).readOutgoingData(echoed);
        assertArrayEquals(sent, echoed);
        // The bytes may come in more than one read, each logged with what it took.
        Await.until(() -> java.util.regex.Pattern.compile("read \\d+ \\[([^\\]]*)\\]").matcher(log.getText())
                .results().map(m -> m.group(1)).collect(java.util.stream.Collectors.joining()).equals("PING-42"), 5000);

        activity.findViewById(R.id.button2).performClick();
        Await.until(() -> log.getText().toString().contains("exit"), 5000);
        controller.pause().stop().destroy();
        assertTrue(log.getText().toString().startsWith("paxusb ver:"));
    }

    @Test
    public void stopEndsTheEchoLoopWhileTheDeviceKeepsSending() throws Exception {
        ActivityController<MainActivity> controller = connectedScreen();
        MainActivity activity = controller.get();
        EditText log = activity.findViewById(R.id.EditText1);
        activity.findViewById(R.id.button1).performClick();
        Await.until(() -> log.getText().toString().contains("doInBackgroud"), 5000);

        // The device sends more than the echo pipe holds before it reads, so the echo waits to be written.
        ShadowUsbDeviceConnection device = shadowOf(DeviceSideUsbManager.opened);
        device.writeIncomingData(new byte[4096]);
        InputStream echoed = device.getOutgoingDataStream();
        Await.until(() -> {
            try {
                return echoed.available() == 1024;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        Thread.sleep(200);
        activity.findViewById(R.id.button2).performClick();
        Thread drain = new Thread(() -> {
            try {
                while (echoed.read(new byte[1024]) >= 0) {
                }
            } catch (IOException ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
        Await.until(() -> log.getText().toString().contains("exit"), 5000);
        controller.pause().stop().destroy();
    }

    @Test
    public void dataBurstToADeviceThatTakesNoMoreLetsTheDetachThrough() throws Exception {
        MainActivity activity = connectedScreen().get();
        EditText log = activity.findViewById(R.id.EditText1);

        // The device reads one byte and then takes nothing more, so each later write fails.
        ShadowUsbDeviceConnection device = shadowOf(DeviceSideUsbManager.opened);
        new Thread(() -> {
            try {
                device.readOutgoingData(new byte[1]);
            } catch (IOException ignored) {
            }
        }).start();
        activity.findViewById(R.id.button4).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.runOneTask();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        for (int i = 0; i < 10 && !log.getText().toString().contains("disconnect"); i++) {
            looper.runOneTask();
        }
        assertTrue(log.getText().toString().contains("disconnect"));
    }

    @Test
    public void destroyUnregistersTheUsbReceivers() {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertFalse(app.hasReceiverForIntent(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)));
        assertFalse(app.hasReceiverForIntent(new Intent("com.android.example.USB_PERMISSION")));
    }
}
