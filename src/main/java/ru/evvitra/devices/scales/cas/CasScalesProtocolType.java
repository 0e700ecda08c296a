/*
 * Protocol choices for CAS scales; each one carries a display name, which toString returns.
 */
package ru.evvitra.devices.scales.cas;

public enum CasScalesProtocolType {
    CAS_M_PC("CAS-M"),
    CAS_M_PASSIVE("CAS-M (по стабилизации)"),
    CAS_M_STABILIZATION("CAS (по стабилизации)");
    public final String name;

    CasScalesProtocolType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
