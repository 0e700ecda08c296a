package ru.evvitra.devices.scales.obnolor;

import java.io.IOException;

/**
 * Transport for ObnolorMProtocolSerial. A negative return from write or read is treated as failure
 * by callers.
 */
public interface ReadWriteSerialPort {
    int write(byte[] buffer, int timeoutMillis) throws IOException;
    int read(byte[] dest, int timeoutMillis) throws IOException;
}
