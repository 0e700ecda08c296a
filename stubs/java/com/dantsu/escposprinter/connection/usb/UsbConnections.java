// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), which is not served.
package com.dantsu.escposprinter.connection.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The attached USB devices that have a printer-class interface.
 */
public class UsbConnections {
    protected UsbManager usbManager;

    public UsbConnections(Context context) {
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * Null when there is no USB service.
     */
    public UsbConnection[] getList() {
        if (this.usbManager == null) {
            return null;
        }
        List<UsbConnection> list = new ArrayList<>();
        for (UsbDevice device : this.usbManager.getDeviceList().values()) {
            if (printerInterface(device) != null) {
                list.add(new UsbConnection(this.usbManager, device));
            }
        }
        return list.toArray(new UsbConnection[0]);
    }

    static UsbInterface printerInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return usbInterface;
            }
        }
        return null;
    }
}
