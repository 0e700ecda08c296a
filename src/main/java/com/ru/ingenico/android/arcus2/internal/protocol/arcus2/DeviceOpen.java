/*
 * Handles a device-open request by decoding the device name after the command name and accepting
 * it only when it names the printer.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

/**
 * ARCUS2
 */

final class DeviceOpen extends DeviceCommand {

	public DeviceOpen() {
		super(CommandType.DEVICE_OPEN);
	}

	@Override
	public void parseCommandData(byte[] commandData) {
		try {
			// The name is the CP1251 text after the command name, with no trimming, so "PRINTER "
			// with a trailing space maps to UNKNOWN. If decoding throws, device keeps its previous
			// value.
			String name = new String(commandData, "CP1251").substring(commandType.length());
			this.device = Device.getDeviceByName(name);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public byte[] getResponse() {
		// Only PRINTER gets RESPONSE_OK; SOCKET and UNKNOWN both fall to the error reply.
		switch (this.device) {
			case PRINTER:
				return RESPONSE_OK;
			default:
				return RESPONSE_ERROR;
		}
	}
}
