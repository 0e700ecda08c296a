/*
 * Holds the connection settings for the scales, plus helpers that work with them. A fresh instance
 * selects USB, the POS2 protocol and UDP port 1111. probeUsbDevice recognises the two
 * vendor/product pairs, and createDesc turns settings into a short label.
 */
package ru.evvitra.devices.scales.obnolor;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import ru.evvitra.devices.DeviceNotConfiguredException;

/**
 * Настройки весов ШТРИХ-М.
 */
public class ObnolorScalesSettings {

    /**
     * Each vendor ID is paired with the product ID on the following line, and matching is done
     * only by pair.
     */
    public static final int OBNOLOR_VENDOR_ID = 8137;
    public static final int OBNOLOR_PRODUCT_ID = 32931;

    public static final int MER_VENDOR_ID = 1659;
    public static final int MER_PRODUCT_ID = 8963;

    public static final int DEF_UDP_PORT = 1111;

    public ObnolorScalesConnectionType connectionType = ObnolorScalesConnectionType.USB;
    public ObnolorScalesProtocolType protocolType = ObnolorScalesProtocolType.POS2;

    /**
     * Needed only for UDP; createDesc rejects UDP settings with an empty ip or port 0.
     */
    public String ip;
    public int port = DEF_UDP_PORT;

    /**
     * Matches the OBNOLOR and MER pairs that Pos2UsbThread opens.
     */
    public static boolean probeUsbDevice(UsbDevice device) {
        if (device == null) {
            return false;
        }

        return (device.getVendorId() == OBNOLOR_VENDOR_ID
                && device.getProductId() == OBNOLOR_PRODUCT_ID)
                || (device.getVendorId() == MER_VENDOR_ID
                && device.getProductId() == MER_PRODUCT_ID);
    }

    public static ObnolorScalesSettings createDefault() {
        return new ObnolorScalesSettings();
    }

    /**
     * Throws DeviceNotConfiguredException for null or incomplete UDP settings; for example, a set
     * ip with port 1111 gives "UDP <ip>:1111". USB ignores ip and port.
     */
    public static String createDesc(Context ctx, ObnolorScalesSettings scalesSettings) throws DeviceNotConfiguredException {
        if (scalesSettings == null) {
            throw new DeviceNotConfiguredException();
        }

        switch (scalesSettings.connectionType) {
            case UDP:
                if (!TextUtils.isEmpty(scalesSettings.ip) &&
                        scalesSettings.port != 0) {
                    return String.format("UDP %s:%s", scalesSettings.ip, scalesSettings.port);
                }

                throw new DeviceNotConfiguredException();

            case USB:
                return "USB";
            default:
                return "";
        }
    }
}
