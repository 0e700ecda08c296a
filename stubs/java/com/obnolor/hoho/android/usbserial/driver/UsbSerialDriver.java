// Stand-in for the USB serial driver library (com.obnolor.hoho.android.usbserial.driver), which is
// not served.
package com.obnolor.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/** A driver for one attached USB serial device. */
public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
