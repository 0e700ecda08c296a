// Stand-in for com.pax.gl.commhelper.ICommUsbHost (PAX GLComm library, not served): a channel over
// USB host to a terminal attached to this device.
package com.pax.gl.commhelper;

import android.hardware.usb.UsbDevice;

public interface ICommUsbHost extends IComm {

    /**
     * @param device    the terminal
     * @param tag       caller's tag, not used
     * @param interfaceIndex the interface whose bulk endpoints carry the data (0 for the first
     *                  interface that has both)
     */
    void setUsbDevice(UsbDevice device, Object tag, int interfaceIndex);
}
