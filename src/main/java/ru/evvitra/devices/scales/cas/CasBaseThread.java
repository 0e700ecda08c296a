/*
 * Shared base for the scale reader threads. It holds their delay constants and finds the attached
 * USB device whose "vendorId:productId" text, both in decimal, equals the configured
 * deviceAddress.
 */
package ru.evvitra.devices.scales.cas;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class CasBaseThread extends Thread {
    /**
     * Pause in milliseconds between polls in CasThread; RECONNECT_TIMEOUT is the extra pause after
     * a failed pass.
     */
    protected static final int READ_TIMEOUT = 500;
    protected static final int RECONNECT_TIMEOUT = 2000;

    /**
     * Returns null for a missing manager, missing settings, an empty address, or when no attached
     * device matches. For example, vendor 1234 and product 5678 give "1234:5678".
     */
    protected UsbDevice searchDevice(UsbManager usbManager, CasScalesSettings casScalesSettings) {
        if (usbManager == null
                || casScalesSettings == null
                || TextUtils.isEmpty(casScalesSettings.deviceAddress)) {
            return null;
        }

        final HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        for (UsbDevice usbDevice : deviceList.values()) {
            final String id = String.format("%s:%s",
                    usbDevice.getVendorId(),
                    usbDevice.getProductId());
            if (casScalesSettings.deviceAddress.equals(id))
                return usbDevice;
        }
        return null;
    }
}
