/*
 * Lists the scale protocols, here a single constant whose label toString returns.
 */
package ru.evvitra.devices.scales.obnolor;

public enum ObnolorScalesProtocolType {

    POS2("POS2");

    public final String name;

    ObnolorScalesProtocolType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
