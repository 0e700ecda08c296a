// Stand-in for com.pax.gl.commhelper.impl.PaxGLComm (PAX GLComm library, not served): creates a
// USB host channel to a PAX terminal, carried by UsbBulkChannel.
package com.pax.gl.commhelper.impl;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pax.gl.commhelper.ICommUsbHost;
import com.pax.gl.commhelper.exception.CommException;

import java.io.IOException;

public final class PaxGLComm {

    private static PaxGLComm instance;
    private final UsbManager usbManager;

    private PaxGLComm(Context context) {
        usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
    }

    public static synchronized PaxGLComm getInstance(Context context) {
        if (instance == null) {
            instance = new PaxGLComm(context);
        }
        return instance;
    }

    public ICommUsbHost createUsbHost() {
        return new UsbHost(usbManager);
    }

    private static final class UsbHost implements ICommUsbHost {
        private final UsbManager manager;
        private final UsbBulkChannel channel = new UsbBulkChannel();
        private UsbDevice device;
        private int interfaceIndex;
        private int recvTimeout = 100;
        private int sendTimeout = 100;

        UsbHost(UsbManager manager) {
            this.manager = manager;
        }

        @Override
        public void setUsbDevice(UsbDevice device, Object tag, int interfaceIndex) {
            this.device = device;
            this.interfaceIndex = interfaceIndex;
        }

        @Override
        public void setRecvTimeout(int timeoutMs) {
            recvTimeout = timeoutMs;
        }

        @Override
        public void setSendTimeout(int timeoutMs) {
            sendTimeout = timeoutMs;
        }

        @Override
        public void connect() throws CommException {
            try {
                channel.open(manager, device, interfaceIndex);
            } catch (IOException e) {
                throw new CommException(e.getMessage());
            }
        }

        @Override
        public void disconnect() {
            channel.close();
        }

        @Override
        public void send(byte[] data) throws CommException {
            try {
                int sent = 0;
                while (sent < data.length) {
                    byte[] rest = java.util.Arrays.copyOfRange(data, sent, data.length);
                    sent += channel.write(rest, rest.length, sendTimeout);
                }
            } catch (IOException e) {
                throw new CommException(e.getMessage());
            }
        }

        @Override
        public byte[] recv(int expectedLength) throws CommException {
            try {
                byte[] buffer = new byte[expectedLength];
                int n = channel.read(buffer, expectedLength, recvTimeout);
                return java.util.Arrays.copyOf(buffer, n);
            } catch (IOException e) {
                throw new CommException(e.getMessage());
            }
        }
    }
}
