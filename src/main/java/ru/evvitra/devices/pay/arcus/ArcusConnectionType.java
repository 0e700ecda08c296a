/*
 * Arcus connection choices. The display label serves as both the public name field and the
 * toString result, for example "Ethernet" for TCP.
 */
package ru.evvitra.devices.pay.arcus;

/**
 * Тип подключения платежной системы
 */
public enum ArcusConnectionType {
    USB_BT("USB PCL/Bluetooth"),
    TCP("Ethernet");

    public final String name;

    ArcusConnectionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
