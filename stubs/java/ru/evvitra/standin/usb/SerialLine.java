// Stand-in wire between the USB-serial stand-in libraries (felHR85 UsbSerial, usb-serial-for-android)
// and stand-in devices (scales, card terminal): a device plugged under a USB device name answers
// what the host writes when the host opens that device.
package ru.evvitra.standin.usb;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One open serial connection. The host writes with write() and reads what the device sent with
 * read() or poll(); the device answers through send().
 */
public final class SerialLine {

    /**
     * The device end of the wire. received runs on the host's writing thread.
     */
    public interface Device {
        default void opened(SerialLine line) {
        }

        void received(SerialLine line, byte[] data);

        default void closed(SerialLine line) {
        }
    }

    private static final Map<String, Device> PLUGGED = new ConcurrentHashMap<>();

    /**
     * Attaches a device under the USB device name (UsbDevice.getDeviceName()).
     */
    public static void plug(String deviceName, Device device) {
        PLUGGED.put(deviceName, device);
    }

    public static void unplug(String deviceName) {
        PLUGGED.remove(deviceName);
    }

    public static boolean isPlugged(String deviceName) {
        return PLUGGED.containsKey(deviceName);
    }

    /**
     * Opens a connection to the device plugged under the name.
     */
    public static SerialLine open(String deviceName) throws IOException {
        final Device device = PLUGGED.get(deviceName);
        if (device == null) {
            throw new IOException("No serial device at " + deviceName);
        }
        final SerialLine line = new SerialLine(device);
        device.opened(line);
        return line;
    }

    private final Device device;
    private final LinkedBlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();
    private byte[] rest;
    private volatile boolean closed;

    private SerialLine(Device device) {
        this.device = device;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Device side: queues bytes for the host.
     */
    public void send(byte[] data) {
        if (!closed && data.length > 0) {
            toHost.add(data.clone());
        }
    }

    /**
     * Host side: hands the bytes to the device.
     */
    public void write(byte[] data) throws IOException {
        if (closed) {
            throw new IOException("Serial line closed");
        }
        device.received(this, data.clone());
    }

    /**
     * Host side: the next chunk the device sent, waiting up to timeoutMs; null if none came.
     */
    public synchronized byte[] poll(long timeoutMs) throws IOException {
        if (rest != null) {
            final byte[] chunk = rest;
            rest = null;
            return chunk;
        }
        if (closed) {
            throw new IOException("Serial line closed");
        }
        try {
            return toHost.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted", e);
        }
    }

    /**
     * Host side: copies at most dest.length received bytes, waiting up to timeoutMs for the first
     * of them; 0 if none came. Bytes that do not fit stay for the next read.
     */
    public synchronized int read(byte[] dest, int timeoutMs) throws IOException {
        final byte[] chunk = poll(timeoutMs);
        if (chunk == null) {
            return 0;
        }
        final int n = Math.min(dest.length, chunk.length);
        System.arraycopy(chunk, 0, dest, 0, n);
        if (n < chunk.length) {
            rest = java.util.Arrays.copyOfRange(chunk, n, chunk.length);
        }
        return n;
    }

    public void close() {
        if (!closed) {
            closed = true;
            device.closed(this);
        }
    }
}
