/*
 * Serializable settings holder without fields; createDesc throws DeviceNotConfiguredException for
 * null settings and otherwise returns an empty string.
 */
package ru.evvitra.devices.pay.smart_sky;

import android.content.Context;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class SmartSkySettings implements Serializable {

    public static SmartSkySettings createDefault() {
        return new SmartSkySettings();
    }

    public static String createDesc(Context context, SmartSkySettings settings) throws DeviceNotConfiguredException {
        if (settings == null) {
            throw new DeviceNotConfiguredException();
        }

        return "";
    }

}
