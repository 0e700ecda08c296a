/*
 * Serializable settings for one ESC/POS printer. They hold the connection type and its address
 * fields, the character set with its code page, and the paper-feed mode. Static factories build
 * TCP or USB settings and choose the charset from the device language. probeUsbDevice recognises
 * one vendor/product pair. createDesc returns a short description and throws
 * DeviceNotConfiguredException when the fields the chosen type needs are empty.
 */
package ru.evvitra.devices.print.escpos;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;
import ru.evvitra.devices.utils.DevicesUtils;

public class EscPosPrintSettings implements Serializable {
    public EscPosPrintConnectionType connectionType = EscPosPrintConnectionType.TCP; // USB, BLUETOOTH, TCP ...
    public EscPosPrintCharsetType charsetType = EscPosPrintCharsetType.CP866;
    public String ip; // for TCP
    public int port = DEF_ESC_POS_TCP_PORT; // for TCP

    public int baudRate = DEF_ESC_POS_BAUD_RATE;
    /**
     * Must match the keys EscPosPrintConnectionFactory builds. USB ids are written in decimal.
     */
    public String deviceAddress; // USB: "vendorId:productId", Bluetooth: "name:address"
    /**
     * Kept in step with charsetType by fillCharsetByLanguage. It starts at CP866's code page to
     * match the default charsetType.
     */
    public int codePage = EscPosPrintCharsetType.CP866.defaultCodePage;

    /**
     * When true, the paper is fed by appending blank lines before the cut. When false, a
     * millimetre feed is passed to the cut call.
     */
    public boolean isUseBlankLinesForPaperFeed = false;

    public static final int DEF_VENDOR = 0x0FE6 /*4070*/;
    public static final int DEF_PRODUCT = 0x811E /*33054*/;


    public static final int DEF_ESC_POS_TCP_PORT = 9100;
    public static final int DEF_ESC_POS_BAUD_RATE = 19200;

    public static EscPosPrintSettings createDefault(Context context) {
        return createTcp(context, "192.168.0.40", DEF_ESC_POS_TCP_PORT);
    }

    /**
     * True only for a non-null device whose vendor id equals DEF_VENDOR and whose product id
     * equals DEF_PRODUCT.
     */
    public static boolean probeUsbDevice(UsbDevice usbDevice) {
        return usbDevice != null && usbDevice.getVendorId() == DEF_VENDOR && usbDevice.getProductId() == DEF_PRODUCT;
    }

    public static EscPosPrintSettings createTcp(Context context, String ipAddr, int port) {
        EscPosPrintSettings result = new EscPosPrintSettings();
        fillCharsetByLanguage(context, result);
        result.connectionType = EscPosPrintConnectionType.TCP;
        result.ip = ipAddr;
        result.port = port;
        return result;
    }

    /**
     * Overwrites charsetType and codePage together. Russian gives CP866 with code page 7, and any
     * other language gives CP1252 with code page 6.
     */
    public static void fillCharsetByLanguage(Context context, EscPosPrintSettings result) {
        if (DevicesUtils.isRussian(context)) {
            result.charsetType = EscPosPrintCharsetType.CP866;
            result.codePage = EscPosPrintCharsetType.CP866.defaultCodePage;
        } else {
            result.charsetType = EscPosPrintCharsetType.CP1252;
            result.codePage = EscPosPrintCharsetType.CP1252.defaultCodePage;
        }
    }

    public static EscPosPrintSettings createUsb(Context context, int vendorId, int deviceId) {
        EscPosPrintSettings result = new EscPosPrintSettings();
        fillCharsetByLanguage(context, result);
        result.connectionType = EscPosPrintConnectionType.USB;
        result.baudRate = DEF_ESC_POS_BAUD_RATE;
        // %s prints the ints in decimal, so vendor 4070 and product 33054 give "4070:33054". This
        // is the key the factory compares against.
        result.deviceAddress = String.format("%s:%s", vendorId, deviceId);
        return result;
    }

    public static String createDesc(Context context, EscPosPrintSettings settings) throws DeviceNotConfiguredException {
        if (settings == null) throw new DeviceNotConfiguredException();
        String result;
        switch (settings.connectionType) {
            case TCP:
                // An empty ip or a port of 0 counts as unconfigured. Otherwise the description is
                // the ip and port joined by a colon.
                if (!TextUtils.isEmpty(settings.ip) && settings.port != 0) {
                    result = String.format("%s:%s", settings.ip, settings.port);
                } else {
                    throw new DeviceNotConfiguredException();
                }
                break;

            case USB:
                if (!TextUtils.isEmpty(settings.deviceAddress)) {
                    // The USB description is just "USB" and does not include the address.
                    result = "USB";
                } else {
                    throw new DeviceNotConfiguredException();
                }
                break;

            case BLUETOOTH:
                if (!TextUtils.isEmpty(settings.deviceAddress)) {
                    result = "Bluetooth: " + settings.deviceAddress;
                } else {
                    throw new DeviceNotConfiguredException();
                }
                break;

            default:
                result = "";
        }

        return result;
    }
}
