// Stand-in for the fiscal printer JavaPOS library (com.obnolor.fiscalprinter), which is not served.
package com.obnolor.fiscalprinter.port;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A byte link to the printer. The service makes the class named by the "portClass" entry
 * property (port type 3) with its no-argument constructor, or a socket port (type 2).
 */
public interface PrinterPort {
    /** Line speed for serial ports, from the "baudRate" entry property; other ports ignore it. */
    default void setBaudRate(int baudRate) {
    }

    void open(String portName, int timeoutMs) throws IOException;

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    void close();
}
