// Stand-in for felHR85 UsbSerial (com.github.felHR85:UsbSerial), which is not served: only the members this app calls.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

import ru.evvitra.standin.usb.SerialLine;

/**
 * A serial port over a USB device, carried by the stand-in SerialLine plugged under the device's
 * name. Line settings are accepted and have no effect on the wire.
 */
public class UsbSerialDevice implements UsbSerialInterface {
    private final UsbDevice device;
    private SerialLine line;
    private Thread reader;

    private UsbSerialDevice(UsbDevice device) {
        this.device = device;
    }

    /**
     * Null when no serial device is attached under that USB device.
     */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        if (device == null || connection == null || !SerialLine.isPlugged(device.getDeviceName())) {
            return null;
        }
        return new UsbSerialDevice(device);
    }

    public boolean open() {
        try {
            line = SerialLine.open(device.getDeviceName());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean syncOpen() {
        return open();
    }

    public void debug(boolean value) {
    }

    public void setBaudRate(int baudRate) {
    }

    public void setDataBits(int dataBits) {
    }

    public void setStopBits(int stopBits) {
    }

    public void setParity(int parity) {
    }

    public void setFlowControl(int flowControl) {
    }

    /**
     * Delivers incoming bytes to the callback on a reader thread until close.
     */
    public int read(UsbReadCallback callback) {
        final SerialLine l = line;
        if (l == null) {
            return -1;
        }
        reader = new Thread(() -> {
            try {
                while (!l.isClosed()) {
                    final byte[] chunk = l.poll(100);
                    if (chunk != null) {
                        callback.onReceivedData(chunk);
                    }
                }
            } catch (IOException ignored) {
            }
        }, "UsbSerial-read");
        reader.setDaemon(true);
        reader.start();
        return 0;
    }

    public void write(byte[] buffer) {
        try {
            if (line != null) {
                line.write(buffer);
            }
        } catch (IOException ignored) {
        }
    }

    public int syncWrite(byte[] buffer, int timeout) {
        try {
            line.write(buffer);
            return buffer.length;
        } catch (IOException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * Bytes read within timeout ms, 0 if none, -1 when the port is closed.
     */
    public int syncRead(byte[] buffer, int timeout) {
        try {
            return line.read(buffer, timeout);
        } catch (IOException | NullPointerException e) {
            return -1;
        }
    }

    public void close() {
        if (line != null) {
            line.close();
        }
    }

    public void syncClose() {
        close();
    }
}
