/*
 * Polls the scales over a USB CDC-ACM serial link and passes each weight to the callback until
 * interrupted. On a pass with no open port, it probes for the two known devices and opens the
 * first match at 9600 baud, 8 data bits, 1 stop bit and no parity. It then builds a Pos2Utils in
 * serial mode over that port. Any exception closes the port and waits RECONNECT_TIMEOUT and then
 * READ_TIMEOUT, so the next pass reconnects. interrupt ends the loop and closes the port.
 */
package ru.evvitra.devices.scales.obnolor;

import android.content.Context;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.List;

import ru.evvitra.devices.scales.Scales;

/**
 * Поток весов по USB.
 */
public class Pos2UsbThread extends Thread {

    /**
     * A 10000 ms wait after a failure, before the next connection attempt.
     */
    private final static int RECONNECT_TIMEOUT = 1000 * 10;
    private final static String TAG = "Pos2UsbThread";
    /**
     * A 500 ms pause after every pass, added to the reconnect wait when a pass fails.
     */
    private static final int READ_TIMEOUT = 500;

    private final Scales.OnScaleValueCallback callback;
    private final UsbSerialProber prober;
    private final UsbManager usbManager;
    private Pos2Utils pos2Utils;
    private UsbSerialPort usbSerialPort = null;
    private boolean isRunning = true;

    public Pos2UsbThread(Context context, Scales.OnScaleValueCallback callback) {
        this.callback = callback;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Registers the two vendor/product pairs declared in ObnolorScalesSettings as CDC-ACM, so
        // findAllDrivers matches only these devices.
        ProbeTable customTable = new ProbeTable();
        customTable.addProduct(ObnolorScalesSettings.OBNOLOR_VENDOR_ID, ObnolorScalesSettings.OBNOLOR_PRODUCT_ID, CdcAcmSerialDriver.class);
        customTable.addProduct(ObnolorScalesSettings.MER_VENDOR_ID, ObnolorScalesSettings.MER_PRODUCT_ID, CdcAcmSerialDriver.class);
        prober = new UsbSerialProber(customTable);
    }

    @Override
    public void run() {
        while (isRunning) {
            try {

                if (usbSerialPort == null) {
                    // Only devices in the custom probe table are returned; when several match, the
                    // first is used.
                    final List<UsbSerialDriver> availableDrivers = prober.findAllDrivers(usbManager);
                    if (availableDrivers.isEmpty()) {
                        throw new Exception("Available drivers is empty");
                    }

                    UsbSerialDriver driver = availableDrivers.get(0);
                    // Android returns null when the device cannot be opened, and it is thrown as
                    // an exception so the reconnect path runs.
                    UsbDeviceConnection connection = usbManager.openDevice(driver.getDevice());
                    if (connection == null) {
                        throw new Exception("Connection is null");
                    }

                    // Only the first port of the driver is used.
                    usbSerialPort = driver.getPorts().get(0);
                    usbSerialPort.open(connection);
                    usbSerialPort.setParameters(9600, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);

                    // Timeouts go straight to the port, so 1000 ms applies to each ENQ and
                    // weight-command read and write.
                    pos2Utils = new Pos2Utils(new ObnolorMProtocolSerial(new ReadWriteSerialPort() {
                        @Override
                        public int read(byte[] buffer, int timeout) throws IOException {
                            return usbSerialPort.read(buffer, timeout);
                        }

                        @Override
                        public int write(byte[] buffer, int timeout) throws IOException {
                            return usbSerialPort.write(buffer, timeout);
                        }
                    }, false));
                }

                // A null weight from a failed exchange reaches the callback without a reconnect;
                // only exceptions reset the port.
                callback.onNewValue(pos2Utils.getWeight());
            } catch (Exception e) {
                // The port is closed first, so the next pass probes and reopens the device from
                // scratch.
                closeConnection();
                Log.e(TAG, "ERROR", e);
                try {
                    // Interrupting this wait ends the loop, but the finally block still sleeps
                    // READ_TIMEOUT before the loop exits.
                    Thread.sleep(RECONNECT_TIMEOUT);
                } catch (InterruptedException e2) {
                    break;
                }
            } finally {
                try {
                    Thread.sleep(READ_TIMEOUT);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

    private void closeConnection() {
        if (usbSerialPort == null) {
            return;
        }

        try {
            // Close errors are only logged, and the port is cleared either way so the next pass
            // reconnects.
            usbSerialPort.close();
        } catch (Exception e) {
            Log.e(TAG, "ERROR", e);
        } finally {
            usbSerialPort = null;
        }
    }

    @Override
    public void interrupt() {
        // Clearing the flag and closing the port come before super.interrupt wakes any sleep.
        isRunning = false;
        closeConnection();
        super.interrupt();
    }
}
