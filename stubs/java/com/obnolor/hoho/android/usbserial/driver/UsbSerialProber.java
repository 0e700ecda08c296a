// Stand-in for the USB serial driver library (com.obnolor.hoho.android.usbserial.driver), which is
// not served.
package com.obnolor.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/** Finds the attached devices that can work as a serial port. */
public class UsbSerialProber {

    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber();
    }

    /** One driver per attached device that has a bulk IN and a bulk OUT endpoint. */
    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        if (usbManager == null) return drivers;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            CdcAcmSerialDriver driver = new CdcAcmSerialDriver(device);
            if (driver.findInterface() != null) {
                drivers.add(driver);
            }
        }
        return drivers;
    }
}
