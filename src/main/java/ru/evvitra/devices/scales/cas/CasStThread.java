/*
 * Background thread that holds a USB serial connection to a scale and feeds the bytes it receives
 * into a CASStPacketBuffer. That buffer's results, including nulls for packets that fail to parse,
 * go to the caller's callback. Every 2000 ms the loop checks whether a port is held. If none is,
 * it finds the device, opens it at 9600 baud, 8 data bits, no parity, 1 stop bit and no flow
 * control, and registers the read callback. Errors are logged and retried on a later pass, and
 * interrupt closes the port.
 */
package ru.evvitra.devices.scales.cas;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

import ru.evvitra.devices.scales.Scales;

import timber.log.Timber;

public class CasStThread extends CasBaseThread {
    private final Context context;
    private final CasScalesSettings casScalesSettings;
    private final UsbManager usbManager;

    /**
     * Non-null once connected. The loop only attempts setup while it is null, and closePort sets
     * it back to null.
     */
    private UsbSerialDevice usbSerialDevice = null;
    private UsbSerialInterface.UsbReadCallback usbReadCallback;

    public CasStThread(Context context, Scales.OnScaleValueCallback callback, CasScalesSettings casScalesSettings) {
        this.context = context;
        this.casScalesSettings = casScalesSettings;

        // The buffer is reachable only through the read callback, so partial packet state lasts as
        // long as this thread.
        final CASStPacketBuffer casPacketBuffer = new CASStPacketBuffer(weight -> callback.onNewValue(weight));

        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        usbReadCallback = casPacketBuffer::addBytes;
    }

    @Override
    public void run() {
        while (true) {
            try {
                if (usbSerialDevice != null) {
                    Timber.d("Already connected");
                } else {
                    final UsbDevice usbDevice = searchDevice(usbManager, casScalesSettings);

                    final UsbDeviceConnection usbConnection = usbManager.openDevice(usbDevice);

                    if (usbConnection == null) {
                        throw new Exception("connection == null");
                    }

                    final UsbSerialDevice serialDevice = UsbSerialDevice.createUsbSerialDevice(usbDevice, usbConnection);
                    // A missing serial driver and a failed open both close the raw connection, and
                    // the || keeps open() from being called on null.
                    if (serialDevice == null || !serialDevice.open()) {
                        usbConnection.close();
                        throw new Exception("serial device open failed");
                    }
                    // todo: from settings
                    serialDevice.setBaudRate(9600);
                    serialDevice.setStopBits(UsbSerialInterface.STOP_BITS_1);
                    serialDevice.setDataBits(UsbSerialInterface.DATA_BITS_8);
                    serialDevice.setParity(UsbSerialInterface.PARITY_NONE);
                    serialDevice.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF);

                    // Registers the callback, so received bytes from here on go to
                    // CASStPacketBuffer.addBytes.
                    serialDevice.read(this.usbReadCallback);
                    Timber.d("Connect success");
                    // Stored only after every setup step has succeeded, so a partial setup leaves
                    // the field null and is tried again.
                    usbSerialDevice = serialDevice;
                }
            } catch (Exception ex) {
                Timber.e(ex);
            } finally {
                try {
                    // Runs after every pass, successful or not; an interrupt here closes the port
                    // and ends the loop.
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {
                    closePort();
                    break;
                }
            }
        }
    }

    @Override
    public void interrupt() {
        // Closes the port before setting the interrupt flag, which stops data delivery even if the
        // loop is not sleeping at that moment.
        closePort();

        super.interrupt();
    }

    /**
     * Synchronized because interrupt, on the caller's thread, and the exit path of run can both
     * call it.
     */
    private synchronized void closePort() {
        if (usbSerialDevice != null) {
            usbSerialDevice.close();
            usbSerialDevice = null;
        }
    }
}
