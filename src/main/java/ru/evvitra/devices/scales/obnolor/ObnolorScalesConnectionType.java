/*
 * Lists the two ways to reach the scales; each constant carries the label that toString returns.
 */
package ru.evvitra.devices.scales.obnolor;

public enum ObnolorScalesConnectionType {

    USB("USB"),
    UDP("Ethernet (UDP)");

    public final String name;

    ObnolorScalesConnectionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
