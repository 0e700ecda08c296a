// Stand-in for the USB serial driver library (com.obnolor.hoho.android.usbserial.driver), which is
// not served.
package com.obnolor.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Serial over the device's bulk endpoints; the line settings go as the CDC ACM SET_LINE_CODING
 * request.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port = new Port();

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    UsbInterface findInterface() {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (endpoint(usbInterface, UsbConstants.USB_DIR_IN) != null && endpoint(usbInterface, UsbConstants.USB_DIR_OUT) != null) {
                return usbInterface;
            }
        }
        return null;
    }

    private static UsbEndpoint endpoint(UsbInterface usbInterface, int direction) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint e = usbInterface.getEndpoint(i);
            if (e.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && e.getDirection() == direction) {
                return e;
            }
        }
        return null;
    }

    private class Port implements UsbSerialPort {
        private UsbDeviceConnection connection;
        private UsbInterface usbInterface;
        private UsbEndpoint in;
        private UsbEndpoint out;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            usbInterface = findInterface();
            if (connection == null || usbInterface == null || !connection.claimInterface(usbInterface, true)) {
                throw new IOException("Не удалось открыть USB-порт");
            }
            this.connection = connection;
            in = endpoint(usbInterface, UsbConstants.USB_DIR_IN);
            out = endpoint(usbInterface, UsbConstants.USB_DIR_OUT);
        }

        @Override
        public void close() {
            if (connection != null) {
                connection.releaseInterface(usbInterface);
                connection.close();
            }
            connection = null;
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            if (connection == null) throw new IOException("Порт закрыт");
            int n = connection.bulkTransfer(in, dest, dest.length, timeoutMillis);
            return Math.max(n, 0);
        }

        @Override
        public int write(byte[] src, int timeoutMillis) throws IOException {
            if (connection == null) throw new IOException("Порт закрыт");
            int n = connection.bulkTransfer(out, src, src.length, timeoutMillis);
            if (n < 0) throw new IOException("Ошибка записи в USB-порт");
            return n;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            if (connection == null) throw new IOException("Порт закрыт");
            byte stop = (byte) (stopBits == STOPBITS_1 ? 0 : 2);
            byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    stop, (byte) parity, (byte) dataBits};
            // SET_LINE_CODING: class request to the interface
            connection.controlTransfer(0x21, 0x20, 0, usbInterface.getId(), coding, coding.length, 5000);
        }
    }
}
