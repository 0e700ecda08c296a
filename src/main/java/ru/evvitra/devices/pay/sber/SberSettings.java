/*
 * Connection settings for a card terminal reached over TCP or USB. createDesc checks them and
 * builds a short description, and createDefault supplies a TCP preset on the default port.
 */
package ru.evvitra.devices.pay.sber;

import android.text.TextUtils;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class SberSettings {

	public static final int SBER_DEFAULT_PORT = 8888;

	public String ip;
	public int port;
	public SberConnectionType connectionType = SberConnectionType.TCP;
	public int infTimeout = 60;

	public SberSettings() {
	}

	public SberSettings(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}

	/**
	 * Throws DeviceNotConfiguredException when the settings are null, or when TCP has an empty ip
	 * or a port of 0. Otherwise TCP gives ip:port, for example ip h with port 8888 gives "h:8888",
	 * and USB gives "USB".
	 */
	public static String createDesc(final SberSettings sberSettings) throws DeviceNotConfiguredException {
		if (sberSettings == null) {
			throw new DeviceNotConfiguredException();
		}

		switch (sberSettings.connectionType) {
			case TCP:
				if (TextUtils.isEmpty(sberSettings.ip) || sberSettings.port == 0) {
					throw new DeviceNotConfiguredException();
				}
				return String.format("%s:%s", sberSettings.ip, sberSettings.port);
			case USB:
				return "USB";
		}

		return "";
	}

	public static SberSettings createDefault() {
		return new SberSettings("192.168.0.40", SBER_DEFAULT_PORT);
	}
}
