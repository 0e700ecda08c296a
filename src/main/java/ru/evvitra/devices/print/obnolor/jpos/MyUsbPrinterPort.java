package ru.evvitra.devices.print.obnolor.jpos;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.obnolor.fiscalprinter.port.PrinterPort;
import com.obnolor.hoho.android.usbserial.driver.UsbSerialDriver;
import com.obnolor.hoho.android.usbserial.driver.UsbSerialPort;
import com.obnolor.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ru.evvitra.devices.print.obnolor.ObnolorPrintSettings;

/**
 * USB serial port for the printer library (port type 3). The port name is the Android device id
 * of the USB device; the line is 8N1 at the configured speed. Context is set by the connection
 * factory before the printer is opened.
 */
public class MyUsbPrinterPort implements PrinterPort {
    public static android.content.Context Context;

    private UsbSerialPort port;
    private int timeout;
    private int baudRate = ObnolorPrintSettings.DEF_OBNOLOR_BAUD_RATE;

    @Override
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    @Override
    public void open(String portName, int timeoutMs) throws IOException {
        if (Context == null) {
            throw new IOException("USB port context is not set");
        }
        this.timeout = timeoutMs;
        UsbManager usbManager = (UsbManager) Context.getSystemService(android.content.Context.USB_SERVICE);
        for (UsbSerialDriver driver : UsbSerialProber.getDefaultProber().findAllDrivers(usbManager)) {
            UsbDevice device = driver.getDevice();
            if (String.valueOf(device.getDeviceId()).equals(portName)) {
                UsbDeviceConnection connection = usbManager.openDevice(device);
                if (connection == null) {
                    throw new IOException("Нет доступа к USB устройству " + portName);
                }
                port = driver.getPorts().get(0);
                port.open(connection);
                port.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
                return;
            }
        }
        throw new IOException("USB устройство не найдено: " + portName);
    }

    @Override
    public InputStream getInputStream() {
        return new InputStream() {
            private final byte[] buffer = new byte[64];
            private int pos;
            private int len;

            @Override
            public int read() throws IOException {
                long deadline = System.currentTimeMillis() + timeout;
                while (pos >= len) {
                    if (System.currentTimeMillis() > deadline) {
                        throw new IOException("Таймаут чтения из USB");
                    }
                    len = port.read(buffer, 200);
                    pos = 0;
                }
                return buffer[pos++] & 0xFF;
            }
        };
    }

    @Override
    public OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                byte[] chunk = new byte[len];
                System.arraycopy(b, off, chunk, 0, len);
                port.write(chunk, timeout);
            }
        };
    }

    @Override
    public void close() {
        try {
            if (port != null) port.close();
        } catch (IOException ignored) {
        }
        port = null;
    }
}
