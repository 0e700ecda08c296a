/*
 * Holds the connection and terminal parameters that GaltatraPaymentSystem reads, and can be
 * serialized. A new instance uses a TCP connection on DEF_GALTATRA_TCP_PORT with currency code
 * DEFAULT_CURRENCY. createTcp and createDefault also set terminal ID "0", and createDesc turns a
 * config into display text or rejects it as not configured.
 */
package ru.evvitra.devices.pay.galtatra;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class GaltatraSettings implements Serializable {

    public static final String DEFAULT_CURRENCY = "643";
    public static final int DEF_GALTATRA_TCP_PORT = 27015;

    public GaltatraConnectionType connectionType = GaltatraConnectionType.TCP;

    //effective if BLUETOOTH
    public String deviceAddress;

    //effective if TCP
    public String ip;

    public String currencyCode = DEFAULT_CURRENCY;

    public int port = DEF_GALTATRA_TCP_PORT;

    public String terminalId;

    public static GaltatraSettings createDefault() {
        return createTcp("192.168.0.40", DEF_GALTATRA_TCP_PORT);
    }

    public static GaltatraSettings createTcp(String ip, int port) {
        GaltatraSettings settingsGaltatra = new GaltatraSettings();
        settingsGaltatra.port = port;
        settingsGaltatra.ip = ip;
        settingsGaltatra.terminalId = "0";
        settingsGaltatra.currencyCode = GaltatraSettings.DEFAULT_CURRENCY;
        return settingsGaltatra;
    }

    /**
     * Checks only the fields that the chosen connection type uses: TCP needs a non-empty ip and a
     * non-zero port, Bluetooth a non-empty address, and USB nothing. The terminal ID follows on a
     * new line, so a TCP config with port 27015 and ID "0" yields "host:27015", then "№:0".
     */
    public static String createDesc(Context context, GaltatraSettings config)
            throws DeviceNotConfiguredException {
        if (config == null) {
            throw new DeviceNotConfiguredException();
        }
        String result = "";

        switch (config.connectionType) {
            case TCP:
                if (!TextUtils.isEmpty(config.ip) && config.port != 0) {
                    result = String.format("%s:%s", config.ip, config.port);
                } else {
                    throw new DeviceNotConfiguredException();
                }
                break;
            case BLUETOOTH:
                if (TextUtils.isEmpty(config.deviceAddress)) {
                    throw new DeviceNotConfiguredException();
                }
                result = "Bluetooth: " + config.deviceAddress;
                break;
            case USB:
                result = "USB";
                break;
        }

        return result + "\n№:" + config.terminalId;
    }
}
