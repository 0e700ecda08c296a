// Part of the stand-in for the PAX USB libraries (PAX GLComm and paxusb, not served): a byte
// channel over the bulk endpoints of a USB device, read through a queued UsbRequest on its own
// thread.
package com.pax.gl.commhelper.impl;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class UsbBulkChannel {

    private final BlockingQueue<Byte> received = new LinkedBlockingQueue<>();
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint out;
    private UsbRequest request;
    private Thread reader;

    /**
     * Opens the device and claims the first interface from interfaceIndex on that has a bulk IN and
     * a bulk OUT endpoint.
     */
    public synchronized void open(UsbManager manager, UsbDevice device, int interfaceIndex) throws IOException {
        if (connection != null) {
            return;
        }
        if (device == null || manager == null || !manager.hasPermission(device)) {
            throw new IOException("No permission for the USB device");
        }
        UsbEndpoint in = null;
        for (int i = Math.max(interfaceIndex, 0); i < device.getInterfaceCount() && in == null; i++) {
            UsbInterface candidate = device.getInterface(i);
            UsbEndpoint candidateIn = null;
            UsbEndpoint candidateOut = null;
            for (int e = 0; e < candidate.getEndpointCount(); e++) {
                UsbEndpoint endpoint = candidate.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) candidateIn = endpoint;
                else candidateOut = endpoint;
            }
            if (candidateIn != null && candidateOut != null) {
                usbInterface = candidate;
                in = candidateIn;
                out = candidateOut;
            }
        }
        if (in == null) {
            throw new IOException("The USB device has no bulk interface");
        }
        UsbDeviceConnection opened = manager.openDevice(device);
        if (opened == null) {
            throw new IOException("The USB device can't be opened");
        }
        if (!opened.claimInterface(usbInterface, true)) {
            opened.close();
            throw new IOException("The USB interface is busy");
        }
        connection = opened;
        request = new UsbRequest();
        request.initialize(connection, in);
        final UsbRequest readRequest = request;
        final UsbDeviceConnection readConnection = connection;
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                ByteBuffer buffer = ByteBuffer.allocate(1);
                while (!Thread.currentThread().isInterrupted()) {
                    buffer.clear();
                    if (!readRequest.queue(buffer) || readConnection.requestWait() == null) {
                        break;
                    }
                    if (buffer.position() > 0) {
                        received.add(buffer.get(0));
                    }
                }
            }
        }, "usb-bulk-in");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized boolean isOpen() {
        return connection != null;
    }

    /** Up to length bytes: waits up to timeoutMs for the first, then takes what has arrived. */
    public int read(byte[] buffer, int length, int timeoutMs) throws IOException {
        if (!isOpen()) throw new IOException("Channel closed");
        int n = 0;
        try {
            Byte first = received.poll(Math.max(timeoutMs, 0), TimeUnit.MILLISECONDS);
            if (first == null) return 0;
            buffer[n++] = first;
            Byte next;
            while (n < length && (next = received.poll()) != null) {
                buffer[n++] = next;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return n;
    }

    public int write(byte[] buffer, int length, int timeoutMs) throws IOException {
        UsbDeviceConnection current;
        synchronized (this) {
            current = connection;
        }
        if (current == null) throw new IOException("Channel closed");
        int n = current.bulkTransfer(out, buffer, length, timeoutMs);
        if (n < 0) throw new IOException("USB write failed");
        return n;
    }

    public synchronized void close() {
        if (connection == null) return;
        reader.interrupt();
        request.close();
        connection.releaseInterface(usbInterface);
        connection.close();
        connection = null;
        received.clear();
    }
}
