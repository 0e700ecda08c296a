/*
 * Polling reader thread. Each pass makes sure a connection exists, asks CASPacketBuffer for one
 * weight over synchronous I/O, hands it to the callback, and then sleeps 500 ms. Any failure is
 * logged, the port is closed, and the thread waits a further 2000 ms, so a lost scale is
 * reconnected on a later pass. interrupt clears isRunning, closes the port and interrupts the
 * thread. connect checks isRunning under the same lock before it stores a new port, so a port
 * opened during shutdown is closed instead of kept.
 */
package ru.evvitra.devices.scales.cas;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

import java.io.IOException;

import ru.evvitra.devices.scales.ScaleWeight;
import ru.evvitra.devices.scales.Scales;

import timber.log.Timber;

public class CasThread extends CasBaseThread {
    private final Context context;
    private final CasScalesSettings casScalesSettings;
    private final UsbManager usbManager;
    private final CASPacketBuffer casPacketBuffer;

    private Scales.OnScaleValueCallback callback;
    /**
     * volatile because interrupt, on another thread, reads it and clears it through disconnect.
     */
    private volatile UsbSerialDevice usbSerialDevice = null;
    /**
     * Lets the loop end even when the interrupt arrives outside a sleep, for example during a
     * blocking read.
     */
    private volatile boolean isRunning = true;

    public CasThread(Context context, Scales.OnScaleValueCallback callback, CasScalesSettings casScalesSettings) {
        this.context = context;
        this.callback = callback;
        this.casScalesSettings = casScalesSettings;

        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        casPacketBuffer = new CASPacketBuffer(false);
    }

    private synchronized void disconnect() {
        if (usbSerialDevice != null) {
            usbSerialDevice.syncClose();
            usbSerialDevice = null;
        }
    }

    @Override
    public void run() {
        // Checked before each pass; interrupt sets it to false before interrupting the thread.
        while (isRunning) {
            try {
                connect();

                final ScaleWeight scaleWeight = casPacketBuffer
                        .getWeight(usbSerialDevice);

                // Runs on this thread, once per successful poll.
                callback.onNewValue(scaleWeight);
            } catch (Exception ex) {
                Timber.e(ex);
                // Closing after any error makes connect build a fresh port on the next pass.
                disconnect();

                try {
                    Thread.sleep(RECONNECT_TIMEOUT);
                } catch (InterruptedException ignored) {
                    break;
                }
            } finally {
                try {
                    // Runs after errors too, so a failed pass waits 2000 plus 500 ms in total.
                    Thread.sleep(READ_TIMEOUT);
                } catch (InterruptedException ignored) {
                    break;
                }
            }
        }
    }

    /**
     * Returns at once when a port is already held. Otherwise it opens the device, configures it at
     * 9600 baud, 8 data bits, no parity and 1 stop bit, and stores the new port, throwing
     * IOException at the first step that fails.
     */
    void connect() throws IOException {
        if (usbSerialDevice != null) {
            return;
        }

        final UsbDevice usbDevice = searchDevice(usbManager, casScalesSettings);
        if (usbDevice == null) {
            throw new IOException("usbDevice == null");
        }

        final UsbDeviceConnection usbConnection = usbManager.openDevice(usbDevice);
        if (usbConnection == null) {
            throw new IOException("connection == null");
        }
        final UsbSerialDevice serialDevice = UsbSerialDevice.createUsbSerialDevice(usbDevice, usbConnection);
        if (serialDevice == null) {
            usbConnection.close();
            throw new IOException("serialDevice == null");
        }
        try {
            serialDevice.syncOpen();
            // todo: from settings
            serialDevice.setBaudRate(9600);
            serialDevice.setStopBits(UsbSerialInterface.STOP_BITS_1);
            serialDevice.setDataBits(UsbSerialInterface.DATA_BITS_8);
            serialDevice.setParity(UsbSerialInterface.PARITY_NONE);
            serialDevice.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF);
        } catch (RuntimeException e) {
            usbConnection.close();
            throw e;
        }

        Timber.d("Connect success");
        // Uses the same lock as disconnect, so interrupt cannot run between the isRunning check
        // and the assignment.
        synchronized (this) {
            if (!isRunning) {
                serialDevice.syncClose();
                throw new IOException("stopped");
            }
            usbSerialDevice = serialDevice;
        }
    }

    @Override
    public void interrupt() {
        // Cleared first, so a connect that is already under way sees the stop and closes its new
        // port.
        isRunning = false;
        disconnect();

        super.interrupt();
    }
}
