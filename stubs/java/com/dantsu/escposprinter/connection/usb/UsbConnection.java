// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), which is not served.
package com.dantsu.escposprinter.connection.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A USB printer: bytes go to the first bulk OUT endpoint of its printer interface.
 */
public class UsbConnection extends DeviceConnection {
    private final UsbManager usbManager;
    private final UsbDevice usbDevice;

    public UsbConnection(UsbManager usbManager, UsbDevice usbDevice) {
        super();
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    public UsbDevice getDevice() {
        return this.usbDevice;
    }

    @Override
    public UsbConnection connect() throws EscPosConnectionException {
        if (this.isConnected()) {
            return this;
        }
        UsbInterface usbInterface = UsbConnections.printerInterface(this.usbDevice);
        UsbEndpoint endpoint = null;
        for (int i = 0; usbInterface != null && i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint e = usbInterface.getEndpoint(i);
            if (e.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && e.getDirection() == UsbConstants.USB_DIR_OUT) {
                endpoint = e;
                break;
            }
        }
        UsbDeviceConnection connection = endpoint == null ? null : this.usbManager.openDevice(this.usbDevice);
        if (connection == null || !connection.claimInterface(usbInterface, true)) {
            throw new EscPosConnectionException("Unable to connect to USB device.");
        }
        final UsbEndpoint out = endpoint;
        this.outputStream = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int off, int len) throws IOException {
                byte[] chunk = new byte[len];
                System.arraycopy(bytes, off, chunk, 0, len);
                if (connection.bulkTransfer(out, chunk, len, 10000) < 0) {
                    throw new IOException("USB bulk transfer failed");
                }
            }

            @Override
            public void close() {
                connection.releaseInterface(usbInterface);
                connection.close();
            }
        };
        this.data = new byte[0];
        return this;
    }

    @Override
    public UsbConnection disconnect() {
        this.data = new byte[0];
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException ignored) {
            }
            this.outputStream = null;
        }
        return this;
    }
}
