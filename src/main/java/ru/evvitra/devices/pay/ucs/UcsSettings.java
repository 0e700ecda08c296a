/*
 * Holds the TCP address and terminal number of a UCS terminal, gives default values, and builds a
 * display description that refuses incomplete settings.
 */
package ru.evvitra.devices.pay.ucs;

import android.text.TextUtils;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class UcsSettings {

    public static final int UCS_DEFAULT_PORT = 4001;

    public String ip;
    public int port;
    public long terminalId;

    public static UcsSettings createDefault() {
        UcsSettings res = new UcsSettings();
        res.ip = "192.168.0.40";
        res.port = UCS_DEFAULT_PORT;
        // A terminal id of 0 counts as unconfigured in createDesc, so the default settings need a
        // real id before they can be described.
        res.terminalId = 0;
        return res;
    }

    public UcsSettings() {
    }

    public UcsSettings(String ip, int port, long terminalId) {
        this.ip = ip;
        this.port = port;
        this.terminalId = terminalId;
    }

    /**
     * Throws when settings are null, the ip is empty, or the port or terminal id is 0; otherwise
     * returns "ip:port" followed by a second line with the terminal number.
     */
    public static String createDesc(UcsSettings settings) throws DeviceNotConfiguredException {
        if (settings == null ||
            TextUtils.isEmpty(settings.ip) || settings.port == 0 || settings.terminalId == 0) {
            throw new DeviceNotConfiguredException();
        }
        return String.format("%s:%s\n№ терминала: %s", settings.ip, settings.port, settings.terminalId);
    }
}
