/*
 * Defines the shared base for Arcus2 commands that name a target device, and the fixed set of
 * device names they recognise. Subclasses decode a name from the incoming command and store the
 * matching Device in the protected field, which starts as UNKNOWN until parsing sets it.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

/**
 * ARCUS2
 */

abstract class DeviceCommand extends Arcus2ProtocolCommand {

	enum Device {
		PRINTER("PRINTER"),
		SOCKET("SOCKET"),
		UNKNOWN("");

		private String name;

		Device(String name) {
			this.name = name;
		}

		/**
		 * Lookup is an exact, case-sensitive match on the stored name, so "printer" gives UNKNOWN.
		 * A null name also gives UNKNOWN, because equals(null) is false.
		 */
		static Device getDeviceByName(String name) {
			for (Device device : values()) {
				if (device.name.equals(name)) {
					return device;
				}
			}
			return UNKNOWN;
		}
	}

	protected Device device = Device.UNKNOWN;

	DeviceCommand(CommandType commandType) {
		super(commandType);
	}

}
