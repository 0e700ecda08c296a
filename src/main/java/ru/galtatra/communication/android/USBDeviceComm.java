/*
 * Talks to a USB CDC device through the Android USB host API. The constructor asks the user for
 * permission. open() succeeds only after init() has run and permission is granted: it opens the
 * device, picks bulk OUT and IN endpoints on a CDC data interface and claims that interface.
 * write() splits data into packet-sized bulk transfers, and read() takes at most one packet per
 * call. destroy() releases the connection, while close() only logs.
 */
package ru.galtatra.communication.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import ru.galtatra.connector.utils.Utils;

//
//        USB-CDC
//
public class USBDeviceComm extends USBCommunication {

    /**
     * requestPermission returns at once and the answer arrives later by broadcast, so open() may
     * still find no permission right after construction.
     */
    public USBDeviceComm(String name, Context context, UsbDevice ud) {
        super(name);
        mDeviceType = DeviceType.USBTYPE;

        mUsbDevice = ud;

        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
        mUsbManager.requestPermission(mUsbDevice, permissionIntent);

        Utils.logDebug(logName + "Create");
    }

    @Override
    public boolean open() {
        Utils.logDebug(logName + "open");

        ErrorCommunication result = ErrorCommunication.ERR_OPEN;

        boolean perm = mUsbManager.hasPermission(mUsbDevice);
        Utils.logDebug("hasPermission = " + perm);
        if (!init) {
            result = ErrorCommunication.NO_INIT;
        } else if (perm && !open) {
            mUSBConnection = mUsbManager.openDevice(mUsbDevice);
            if (mUSBConnection != null) {
                // iterate through all interfaces of the current USB device
                for (int iIndex = 0; iIndex < mUsbDevice.getInterfaceCount(); iIndex++) {
                    // get the current interface
                    UsbInterface iface = mUsbDevice.getInterface(iIndex);
                    // check to see if the current interface is the correct one
                    if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA
                            && iface.getInterfaceSubclass() == 0 && iface.getInterfaceProtocol() == 0) {
                        // iterate through all end points of the current interface
                        for (int eIndex = 0; eIndex < iface.getEndpointCount(); eIndex++) {
                            // get the current endpoint
                            UsbEndpoint endPoint = iface.getEndpoint(eIndex);
                            // if the endpoint is a bulk endpoint
                            if (endPoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                // The endpoint fields are filled only while null, so the first
                                // bulk OUT and first bulk IN found are kept. mInterface becomes
                                // the first matching interface with any bulk endpoint, and only
                                // that interface is claimed.
                                if ((mOutEndpoint == null) && (endPoint.getDirection() == UsbConstants.USB_DIR_OUT)) {
                                    // if the endpoint is a bulk endpoint used to send something
                                    mOutEndpoint = endPoint;
                                } else if ((mInEndpoint == null) && (endPoint.getDirection() == UsbConstants.USB_DIR_IN)) {
                                    // if the endpoint is a bulk endpoint used to receive something
                                    mInEndpoint = endPoint;
                                }

                                if (mInterface == null) {
                                    mInterface = iface;
                                }
                            }
                        }

                        if ((mOutEndpoint != null) && (mInEndpoint != null)) {
                            break;
                        }
                    }
                }

                if ((mOutEndpoint != null) && (mInEndpoint != null)) {
                    // The true argument lets Android detach a kernel driver holding the interface.
                    if (mUSBConnection.claimInterface(mInterface, true)) {
                        result = ErrorCommunication.OK;
                        open = true;
                    } else {
                        // Every field is reset because the search fills only null fields;
                        // otherwise the next attempt would keep endpoints from this closed
                        // connection.
                        mUSBConnection.releaseInterface(mInterface);
                        mUSBConnection.close();
                        mUSBConnection = null;
                        mInEndpoint = null;
                        mOutEndpoint = null;
                        mInterface = null;
                    }
                } else {
                    // No CDC data interface had both bulk directions, so the connection is closed
                    // and open stays false.
                    mUSBConnection.close();
                    mUSBConnection = null;
                    mInEndpoint = null;
                    mOutEndpoint = null;
                    mInterface = null;
                }
            } else {
                Utils.logDebug("mUsbManager.openDevice(mUsbDevice) is null");
            }
        } else if(open) {
            Utils.logDebug(logName + "already open");
            result = ErrorCommunication.OK;
        }
        if (result != ErrorCommunication.OK)
            Utils.logDebug(logName + "open error");

        return open;
    }

    @Override
    public boolean close() {
        Utils.logDebug(logName + "close");
        // Only logs, keeping the connection and open flag, so a later open() takes the
        // already-open path.
        return true;
    }

    @Override
    public int write(byte[] data) {
        int result = 0;
        if ((data != null) && (data.length > 0)) {//если передаём и есть что передать
            try {
                // Example: with a 64-byte packet size and 150 bytes of data, chunks of 64, 64 and
                // 22 bytes go out with a 50 ms timeout each, and result climbs 64, 128, 150. After
                // a short transfer, the next chunk starts at the first unsent byte.
                int bufLen = mOutEndpoint.getMaxPacketSize();
                // result - позиция уже переданных байтов
                while (result < data.length) {
                    int len = Math.min(data.length - result, bufLen);
                    byte[] buffer = new byte[len];
                    System.arraycopy(data, result, buffer, 0, len);
                    int bytesWritten = mUSBConnection.bulkTransfer(mOutEndpoint, buffer, len, 50);

                    // A zero return is treated as a failed transfer.
                    if (bytesWritten == 0) {
                        // Otherwise a transfer that moves nothing would leave result unchanged and
                        // the loop would repeat forever.
                        bytesWritten = -1;
                    }

                    if (bytesWritten < 0) {
                        error = ErrorCommunication.ERR_WRITE;
                        // A failure after earlier chunks returns the bytes already sent, for
                        // example 128 if the third chunk fails; a failure on the first chunk
                        // returns the negative value.
                        return (result == 0) ? bytesWritten : result;
                    }

                    result += bytesWritten;
                }

            } catch (Exception e) {//при ошибке возвращаем -1
                // Also covers calls made before open(), while the endpoint or connection is still
                // null.
                error = ErrorCommunication.ERR_WRITE;
                result = -1;
            }
        }
        return result;
    }

    @Override
    public int read(byte[] data) {
        int result = 0;
        if ((data != null) && (data.length > 0)) {//если принимаем и есть что принять
            try {

                // For example, a 512-byte buffer with a 64-byte packet size takes at most 64
                // bytes. A negative bulkTransfer result is returned as is, without setting error.
                int len = Math.min(data.length, mInEndpoint.getMaxPacketSize());
                result = mUSBConnection.bulkTransfer(mInEndpoint, data, len, 100);

            } catch (Exception e) {//при ошибке возвращаем -1
                error = ErrorCommunication.ERR_READ;
                result = -1;
            }
        }
        return result;
    }

    @Override
    public void destroy() {
        if (mUSBConnection != null) {
            mUSBConnection.close();
            mUSBConnection = null;
        }

        mInterface = null;
        mOutEndpoint = null;
        mInEndpoint = null;
        // The manager is cleared too, so open() cannot run on this object after destroy().
        mUsbManager = null;
        open = false;
    }
}
