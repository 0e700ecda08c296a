package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Base for links to the POS device. Events go to a single listener, and setting a new one replaces
 * the old one.
 */
public abstract class Transport extends Thread {

    /** Connection timeout in milliseconds **/
    protected long connectionTimeout;
    /** Transport event listener **/
    protected OnTransportEventListener listener;

    /**
     * Volatile, so a change made on one thread is visible to other threads without locking.
     */
    protected volatile boolean debug = false;

    /**
     * @param timeout Connection timeout.
     */
    public void setConnectionTimeout(long timeout) {
        this.connectionTimeout = timeout;
    }

    public void setConnectionTimeout(long timeout, TimeUnit unit) {
        // Converted to milliseconds, e.g. 5 SECONDS is stored as 5000.
        setConnectionTimeout(unit.toMillis(timeout));
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setOnTransportEventListener(OnTransportEventListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the single listener set by setOnTransportEventListener.
     */
    public void removeOnTransportStatusChangedListener() {
        listener = null;
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract int read() throws IOException;

    public abstract int read(byte[] buffer) throws IOException;

    /**
     * Try to read data from POS device.
     *
     * @param buffer the buffer into which the data is read.
     * @param byteOffset the start offset in the buffer where the data will be written.
     * @param byteCount the maximum number of bytes to read.
     * @return The number of bytes that were actually read
     * is returned as an integer.
     *
     * @throws IOException if reading failed
     *
     */
    public abstract int read(byte[] buffer, int byteOffset, int byteCount) throws IOException;

    public abstract void write(byte oneByte) throws IOException;

    public abstract void write(byte[] buffer) throws IOException;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean b) {
        this.debug = b;
    }

    public interface OnTransportEventListener {
        void onConnected(Transport socket);
        void onConnectionFailed(Transport socket);
        void onDisconnected(Transport socket);
        void onDataReceived(Transport socket, byte[] data);
        void onDataSent(Transport socket);
    }
}
