// Stand-in for com.hoho.android.usbserial.driver.UsbSerialPort (usb-serial-for-android, not
// served): the members the code calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {

    int DATABITS_8 = 8;
    int STOPBITS_1 = 1;
    int PARITY_NONE = 0;

    void open(UsbDeviceConnection connection) throws IOException;

    void close() throws IOException;

    /** Bytes read into dest within the timeout (0 when none came). */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    /** Bytes written from src within the timeout. */
    int write(byte[] src, int timeoutMillis) throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;
}
