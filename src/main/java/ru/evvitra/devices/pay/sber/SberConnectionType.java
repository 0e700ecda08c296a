/*
 * Terminal link types. toString gives the display label, so TCP prints as "TCP/IP" while valueOf
 * still expects "TCP".
 */
package ru.evvitra.devices.pay.sber;

public enum SberConnectionType {
	USB("USB"),
	TCP("TCP/IP"),
	;

	public final String name;

	SberConnectionType(String name) {
		this.name = name;
	}

	@Override public String toString() {
		return name;
	}
}
