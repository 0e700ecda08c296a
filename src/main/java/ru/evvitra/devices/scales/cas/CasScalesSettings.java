/*
 * Serializable settings for a CAS scale: baud rate, protocol type and the "vendorId:productId"
 * device address, with defaults of 9600 baud and CAS_M_PC.
 */
package ru.evvitra.devices.scales.cas;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class CasScalesSettings implements Serializable {
    public static final int DEF_CAS_BAUD_RATE = 9600;

    public int baudRate = DEF_CAS_BAUD_RATE;
    public CasScalesProtocolType protocolType = CasScalesProtocolType.CAS_M_PC;
    public String deviceAddress;

    public static CasScalesSettings createDefault() {
        return new CasScalesSettings();
    }

    /**
     * Throws DeviceNotConfiguredException when the settings or their address are missing or empty;
     * otherwise it returns an empty description.
     */
    public static String createDesc(Context context, CasScalesSettings settings)
            throws DeviceNotConfiguredException {
        if (settings == null || TextUtils.isEmpty(settings.deviceAddress))
            throw new DeviceNotConfiguredException();

        return "";
    }
}
