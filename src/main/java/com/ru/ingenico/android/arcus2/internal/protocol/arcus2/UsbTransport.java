/*
 * Implements the Transport contract with no real I/O. connect and disconnect do nothing,
 * isConnected reports false, every read returns 0 without touching the buffer, and both writes
 * discard their input. Callers that check isConnected always see the transport as disconnected.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.IOException;

public final class UsbTransport extends Transport {

    @Override
    public void connect() {
        //TODO Implement
    }

    @Override
    public void disconnect() {
        //TODO Implement
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public int read() {
        return 0;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return 0;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return 0;
    }

    @Override
    public void write(byte buffer) throws IOException {

    }

    @Override
    public void write(byte[] buffer) {

    }
}
