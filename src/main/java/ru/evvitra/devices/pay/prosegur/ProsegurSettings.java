/*
 * Holds the address, credentials, device id and currency for the cash device, with defaults and a
 * check that the required fields are filled.
 */
package ru.evvitra.devices.pay.prosegur;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class ProsegurSettings implements Serializable {
    private static final String DEFAULT_DEVICE_ID = "CashRecycler";
    private static final String DEFAULT_LOGIN = "adminpro";
    private static final String DEFAULT_PASSWORD = "adminpro";
    private static final String DEFAULT_CURRENCY = "EUR";


    public static final int DEFAULT_PORT = 44332;

    public String ip;
    public int port;
    public String login;
    public String password;
    public String deviceId;
    public String currency;

    /**
     * Leaves ip null, so createDesc rejects these settings until an address is set.
     */
    public static ProsegurSettings createDefault() {
        final ProsegurSettings res = new ProsegurSettings();
        res.port = DEFAULT_PORT;
        res.deviceId = DEFAULT_DEVICE_ID;
        res.login = DEFAULT_LOGIN;
        res.password = DEFAULT_PASSWORD;
        res.currency = DEFAULT_CURRENCY;
        return res;
    }

    /**
     * Keeps the default credentials, device id and currency, and sets only the address.
     */
    public static ProsegurSettings createTcp(final String ip, final int port) {
        final ProsegurSettings res = createDefault();
        res.port = port;
        res.ip = ip;
        return res;
    }

    public static String createDesc(final Context context, final ProsegurSettings settings) throws DeviceNotConfiguredException {
        if (settings == null) {
            throw new DeviceNotConfiguredException();
        } else {
            if (TextUtils.isEmpty(settings.login) || TextUtils.isEmpty(settings.password)
                    || TextUtils.isEmpty(settings.deviceId) || TextUtils.isEmpty(settings.ip)) {
                throw new DeviceNotConfiguredException();
            }
        }
        return String.format("%s:%s", settings.ip, settings.port);
    }
}
