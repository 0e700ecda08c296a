/*
 * Lists the three ways to reach the terminal, each with a display label that toString returns.
 */
package ru.evvitra.devices.pay.galtatra;

public enum GaltatraConnectionType {
    USB("USB"), BLUETOOTH("Bluetooth"), TCP("Ethernet");

    public final String name;

    GaltatraConnectionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
